package io.bidmachine.ads.networks.mraid;

import io.bidmachine.media3.exoplayer.hls.e;

/**
 * Handles MRAID events by the event configuration in the holder it shares with the initializer.
 */
public final class MraidEventHandler {

    public final e configHolder;

    public MraidEventHandler(final e configHolder) {
        this.configHolder = configHolder;
    }

}
