package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

/**
 * Shared values of the ad WebView composables.
 */
public final class WebViewComposables {
    /** The padding around the ad content, in dp. */
    public static final float defaultSize = 8f;
}
