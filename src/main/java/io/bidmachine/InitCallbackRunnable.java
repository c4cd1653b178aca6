package io.bidmachine;

/**
 * Runs a callback chosen by kind; kind 4 reports finished initialization.
 */
public final class InitCallbackRunnable implements Runnable {

    private final InitializationCallback callback;
    public final int kind;

    public InitCallbackRunnable(final InitializationCallback callback, final int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onInitialized();
    }

}
