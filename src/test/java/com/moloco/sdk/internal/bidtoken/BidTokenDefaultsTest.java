/*
 * Dispatches a block through the encoder dispatcher and uses the thread name to check that it runs
 * on a worker of the coroutine library's shared scheduler.
 */
package com.moloco.sdk.internal.bidtoken;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;

public class BidTokenDefaultsTest {
    @Test
    public void encoderRunsBlocksOnTheIoPool() throws Exception {
        CompletableFuture<String> thread = new CompletableFuture<>();
        BidTokenDefaults.encoder.dispatch(EmptyCoroutineContext.INSTANCE, () -> thread.complete(Thread.currentThread().getName()));
        // get waits at most five seconds, so a block that never runs fails the test with a
        // timeout.
        assertTrue(thread.get(5, TimeUnit.SECONDS).startsWith("DefaultDispatcher-worker"));
    }
}
