/*
 * Holds the CrashReportingService, built once by ServiceFactory case 3 on first access.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class CrashLocator {

    public static final Lazy lazyCrashReportingService = LazyKt.lazy(new ServiceFactory(3));
}
