/*
 * Holds device, app, screen, audio, network, battery and locale services as Lazy fields built by
 * ServiceFactory cases 4 to 10, each from the app Context; the first two also have typed getters.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.AppInfoService;
import com.moloco.sdk.internal.services.DeviceInfoService;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class NetworkLocator {

    /**
     * ServiceFactory cases 12 and 21 read both getters and case 22 reads the app one, so building
     * those services first builds these.
     */
    public static DeviceInfoService getDeviceInfoService() {
        return (DeviceInfoService)NetworkLocator.lazyDeviceInfoService.getValue();
    }

    public static AppInfoService getAppInfoService() {
        return (AppInfoService)NetworkLocator.lazyAppInfoService.getValue();
    }

    public static final Lazy lazyDeviceInfoService = LazyKt.lazy(new ServiceFactory(4));
    public static final Lazy lazyAppInfoService = LazyKt.lazy(new ServiceFactory(5));
    public static final Lazy lazyScreenInfoService = LazyKt.lazy(new ServiceFactory(6));
    public static final Lazy lazyAudioService = LazyKt.lazy(new ServiceFactory(7));
    public static final Lazy lazyNetworkInfoService = LazyKt.lazy(new ServiceFactory(8));
    public static final Lazy lazyBatteryInfoService = LazyKt.lazy(new ServiceFactory(9));
    public static final Lazy lazyLocaleService = LazyKt.lazy(new ServiceFactory(10));
}
