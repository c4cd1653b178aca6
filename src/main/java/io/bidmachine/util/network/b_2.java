package io.bidmachine.util.network;

/**
 * Told when a network request fails.
 */
public interface b_2 {
    void o(a_2 error);
}
