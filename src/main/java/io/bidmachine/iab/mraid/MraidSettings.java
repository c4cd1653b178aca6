package io.bidmachine.iab.mraid;

/**
 * MRAID settings; the init response may hand an mraid.js to use.
 */
public final class MraidSettings {

    public static volatile String mraidJs;

    private MraidSettings() {
    }

}
