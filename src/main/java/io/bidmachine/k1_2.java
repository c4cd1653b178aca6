package io.bidmachine;

/**
 * Listens to the auction of a network load.
 */
public interface k1_2 {
}
