/*
 * Holds one value computed on first access by HttpLazyInitializer variant 1.
 */
package com.moloco.sdk.acm.http;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyHttpHolder {

    public static final Lazy lazyValue = LazyKt.lazy(new HttpLazyInitializer(1));

}
