package io.bidmachine;

/**
 * Loads the init (config) request; the initializer keeps the one in flight.
 */
public final class InitRequestLoader {
}
