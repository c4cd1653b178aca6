package com.moloco.sdk.service_locator;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfig;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class AdRendererLocator {

    public static MediaConfig getMediaRenderer() {
        return (MediaConfig)AdRendererLocator.lazyMediaRenderer.getValue();
    }
    
    public static final Lazy lazyMediaRenderer = LazyKt.lazy(new ServiceFactory(14));
    
    /**
     * The media cache repository (15) reads lazyMediaRenderer (14), so 14 must never depend on it.
     */
    public static final Lazy lazyMediaRendererConfig = LazyKt.lazy(new ServiceFactory(15));
}
