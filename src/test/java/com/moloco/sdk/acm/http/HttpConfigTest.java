/*
 * Checks that the lazy OkHttp clients are created once and that the holder hands out a client
 * assigned to HttpConfig.client.
 */
package com.moloco.sdk.acm.http;

import static org.junit.Assert.assertSame;

import okhttp3.OkHttpClient;

import org.junit.Test;

public class HttpConfigTest {
    @Test
    public void lazyClientsAreBuiltOnceAndTheSetClientIsHandedOut() {
        OkHttpClient metrics = (OkHttpClient) HttpConfig.clientLazy.getValue();
        assertSame(metrics, HttpConfig.clientLazy.getValue());
        OkHttpClient set = new OkHttpClient();
        HttpConfig.client = set;
        try {
            assertSame(set, LazyHttpHolder.lazyValue.getValue());
            HttpConfig.client = null;
            // Clearing the field afterwards does not change what the holder returns, because it
            // keeps the client it read first.
            assertSame(set, LazyHttpHolder.lazyValue.getValue());
        } finally {
            // The static field is reset here so later tests see no assigned client.
            HttpConfig.client = null;
        }
    }
}
