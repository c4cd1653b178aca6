/*
 * Holds one client, built by HttpLazyInitializer(5) on the first read of client and reused after
 * that.
 */
package com.moloco.sdk.internal.ortb;

import com.moloco.sdk.acm.http.HttpLazyInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class HttpClientHolder {
    public static final Lazy client = LazyKt.lazy(new HttpLazyInitializer(5));
}
