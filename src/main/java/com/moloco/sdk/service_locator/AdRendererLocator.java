package com.moloco.sdk.service_locator;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfig;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class AdRendererLocator {

    public static MediaConfig getMediaConfig() {
        return (MediaConfig)AdRendererLocator.lazyMediaConfig.getValue();
    }
    
    public static final Lazy lazyMediaConfig = LazyKt.lazy(new ServiceFactory(14));
    
    /**
     * The media cache repository (15) reads lazyMediaConfig (14), so 14 must never depend on it.
     */
    public static final Lazy lazyMediaCacheRepository = LazyKt.lazy(new ServiceFactory(15));
}
