package com.moloco.sdk.acm.http;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

/**
 * Builds the lazy HTTP values; index picks which one: 0 the metrics client, 1 the client in use
 * (the one set in HttpConfig.client, else the metrics client), 5 the OpenRTB client.
 */
public final class HttpLazyInitializer implements Function0 {
    public final int index;

    public HttpLazyInitializer(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return new OkHttpClient();
            case 1:
                return HttpConfig.client != null ? HttpConfig.client : HttpConfig.clientLazy.getValue();
            default: // 5
                return new OkHttpClient();
        }
    }
}
