package io.bidmachine.iab.vast;

/**
 * VAST settings; the cache size may be raised by the init response.
 */
public final class VastSettings {

    public static volatile int maxCacheSize = 5;

    private VastSettings() {
    }

}
