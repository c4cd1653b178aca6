/*
 * Exposes app-wide services as lazily built singletons, each Lazy running one ServiceFactory case
 * (16 to 20) the first time it is read, plus a factory for AdRendererContext.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.TimeService;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRendererContext;

import f7.a2_2;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class AppLocator {

    /**
     * Unlike the Lazy fields, each call builds a new AdRendererContext around the Context from
     * a2_2.a(null).
     */
    public static AdRendererContext createContextHolder() {
        return new AdRendererContext(a2_2.a(null));
    }

    public static TimeService getTimeService() {
        return (TimeService) AppLocator.lazyTimeService.getValue();
    }

    public static final Lazy lazyTimeService = LazyKt.lazy(new ServiceFactory(16));
    public static final Lazy lazyProtoRequestBuilder = LazyKt.lazy(new ServiceFactory(17));
    public static final Lazy lazyAdDataService = LazyKt.lazy(new ServiceFactory(18));
    public static final Lazy lazySdkComponents = LazyKt.lazy(new ServiceFactory(19));
    public static final Lazy lazyActivityManager = LazyKt.lazy(new ServiceFactory(20));
}
