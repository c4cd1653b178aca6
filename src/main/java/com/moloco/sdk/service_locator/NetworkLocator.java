package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.AppInfoService;
import com.moloco.sdk.internal.services.DeviceInfoService;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Indices 4 to 10 yield, in order, DeviceInfoService, AppInfoService, ScreenInfoService,
 * AudioService, NetworkInfoService, BatteryInfoService and LocaleService. The two getters' casts
 * rely on indices 4 and 5.
 */
public abstract class NetworkLocator {

    public static DeviceInfoService getEventReporter() {
        return (DeviceInfoService)NetworkLocator.lazyEventReporter.getValue();
    }

    public static AppInfoService getStorage() {
        return (AppInfoService)NetworkLocator.lazyStorage.getValue();
    }

    public static final Lazy lazyEventReporter = LazyKt.lazy(new ServiceFactory(4));
    public static final Lazy lazyStorage = LazyKt.lazy(new ServiceFactory(5));
    public static final Lazy lazyHttpClient = LazyKt.lazy(new ServiceFactory(6));
    public static final Lazy lazyUserTracker = LazyKt.lazy(new ServiceFactory(7));
    public static final Lazy lazyEvents = LazyKt.lazy(new ServiceFactory(8));
    public static final Lazy lazyInit = LazyKt.lazy(new ServiceFactory(9));
    public static final Lazy lazyAds = LazyKt.lazy(new ServiceFactory(10));
}
