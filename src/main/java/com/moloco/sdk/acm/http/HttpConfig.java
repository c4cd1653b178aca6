/*
 * Static HTTP settings: a base URL, an OkHttp client, and a value built lazily by
 * HttpLazyInitializer variant 0.
 */
package com.moloco.sdk.acm.http;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class HttpConfig {

    public static String baseUrl;
    public static okhttp3.OkHttpClient client;

    public static final Lazy clientLazy = LazyKt.lazy(new HttpLazyInitializer(0));

}
