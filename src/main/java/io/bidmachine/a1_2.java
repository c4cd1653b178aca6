package io.bidmachine;

import app.adapter2.CallbackAdapter;

import java.util.function.IntConsumer;

/**
 * Hands the install-referrer setup result to the adapter's target, on the thread that runs it.
 */
public final class a1_2 implements Runnable {
    public final CallbackAdapter adapter;
    public final int responseCode;

    public a1_2(CallbackAdapter adapter, int responseCode) {
        this.adapter = adapter;
        this.responseCode = responseCode;
    }

    @Override
    public void run() {
        ((IntConsumer) adapter.target).accept(responseCode);
    }
}
