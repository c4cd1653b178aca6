package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

/**
 * Listens to the ad services of a renderer.
 */
public interface ServiceListener {
}
