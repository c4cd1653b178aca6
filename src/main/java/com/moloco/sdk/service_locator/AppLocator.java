package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.TimeService;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRendererContext;

import f7.a2_2;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class AppLocator {

    /**
     * Creates a new AdRendererContext on every call rather than caching one.
     */
    public static AdRendererContext createContextHolder() {
        return new AdRendererContext(a2_2.a(null));
    }

    public static TimeService getCoreServices() {
        return (TimeService) AppLocator.lazyServices.getValue();
    }

    /**
     * Indices 16 to 20 give TimeService, ProtoRequestBuilder, AdDataService, SdkComponents and
     * ActivityManager, each built once on first read.
     */
    public static final Lazy lazyServices = LazyKt.lazy(new ServiceFactory(16));
    public static final Lazy lazyCoreServices = LazyKt.lazy(new ServiceFactory(17));
    public static final Lazy lazyAppContext = LazyKt.lazy(new ServiceFactory(18));
    public static final Lazy lazyNetworkServices = LazyKt.lazy(new ServiceFactory(19));
    public static final Lazy lazyActivityManager = LazyKt.lazy(new ServiceFactory(20));
}
