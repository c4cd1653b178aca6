package io.bidmachine;

/**
 * Told when a network adapter's initialization ends.
 */
public interface InternalNetworkInitializationCallback {
    void onSuccess(NetworkAdapter adapter);

    void onFail(NetworkAdapter adapter, String error);
}
