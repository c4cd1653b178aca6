/*
 * Groups core services behind Lazy fields, three initialized by LazyServiceInitializer cases 27 to
 * 29 and two by ServiceFactory cases 0 and 1, with getters that cast the cached values.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.acm.http.LazyServiceInitializer;
import com.moloco.sdk.internal.error.ErrorReportingService;
import com.moloco.sdk.internal.services.PlatformInfoService;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class CoreLocator {

    /**
     * The value comes from lazyTrackerInfo (LazyServiceInitializer case 29) and is cast to
     * PlatformInfoService on each call.
     */
    public static PlatformInfoService getPlatformInfo(){
        return (PlatformInfoService)CoreLocator.lazyTrackerInfo.getValue();
    }


    /**
     * Backed by lazyErrorReportingService (ServiceFactory case 0), so every caller shares one
     * ErrorReportingService.
     */
    public static ErrorReportingService getErrorHandler() {
        return (ErrorReportingService) CoreLocator.lazyErrorReportingService.getValue();
    }
    public static final Lazy lazyPlatformInfo = LazyKt.lazy(new LazyServiceInitializer(27));
    public static final Lazy lazyErrorHandler = LazyKt.lazy(new LazyServiceInitializer(28));
    public static final Lazy lazyTrackerInfo = LazyKt.lazy(new LazyServiceInitializer(29));
    public static final Lazy lazyErrorReportingService = LazyKt.lazy(new ServiceFactory(0));
    /**
     * Case 1 builds an IlrdService from the Context.
     */
    public static final Lazy lazyIlrdService = LazyKt.lazy(new ServiceFactory(1));
}
