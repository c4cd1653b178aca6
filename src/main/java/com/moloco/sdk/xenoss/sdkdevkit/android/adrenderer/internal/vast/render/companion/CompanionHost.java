package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion;

/**
 * Hosts the companion ads of a VAST ad.
 */
public interface CompanionHost {
}
