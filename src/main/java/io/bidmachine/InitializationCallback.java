package io.bidmachine;

/**
 * Told on the main thread once SDK initialization has finished.
 */
public interface InitializationCallback {

    void onInitialized();

}
