package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

/**
 * A renderer of one ad.
 */
public interface AdRenderer {
}
