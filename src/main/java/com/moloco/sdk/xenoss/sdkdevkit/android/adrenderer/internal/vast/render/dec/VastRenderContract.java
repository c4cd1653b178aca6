/*
 * Combines the companion-host, ad-renderer and service-listener contracts into one interface that
 * adds no members, so one object can fill all three roles.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderer;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ServiceListener;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionHost;

public interface VastRenderContract extends CompanionHost, AdRenderer, ServiceListener {
}
