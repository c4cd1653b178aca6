package io.bidmachine;

/**
 * The result of a network SDK's initialization.
 */
public interface NetworkInitializationCallback {
    void onSuccess();

    void onFail(String error);
}
