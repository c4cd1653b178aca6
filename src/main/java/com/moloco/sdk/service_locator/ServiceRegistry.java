package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.SdkInstance;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ServiceRegistry {

    /**
     * Volatile, so a write from one thread is seen by readers on other threads without locking.
     */
    public static volatile SdkInstance sdkInstance;

    public static final ServiceRegistry instance = new ServiceRegistry();

    public static final Lazy lazyInitTrackingService = LazyKt.lazy(new ServiceFactory(11));

    public static final Lazy lazyInitRequestFactory = LazyKt.lazy(new ServiceFactory(12));

    /**
     * Index 13 builds InitService and reads lazyInitRequestFactory first, so index 12 must not
     * depend on this field.
     */
    public static final Lazy lazyInitService = LazyKt.lazy(new ServiceFactory(13));
}
