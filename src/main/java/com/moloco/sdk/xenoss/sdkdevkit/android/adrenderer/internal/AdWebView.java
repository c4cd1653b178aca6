package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import android.content.Context;
import android.webkit.WebView;

/**
 * The WebView that shows an ad.
 */
public class AdWebView extends WebView {

    public AdWebView(Context context) {
        super(context);
    }
}
