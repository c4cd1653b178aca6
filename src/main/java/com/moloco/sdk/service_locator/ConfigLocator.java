/*
 * Holds the shared ConfigService, built by ServiceFactory case 2 when first read.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ConfigLocator {

    public static final Lazy lazyConfig = LazyKt.lazy(new ServiceFactory(2));
}
