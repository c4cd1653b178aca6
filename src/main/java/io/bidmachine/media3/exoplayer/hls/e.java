package io.bidmachine.media3.exoplayer.hls;

import io.bidmachine.protobuf.AdExtension;

/**
 * A mutable holder (filed under this name); c is the held value, here the event configuration of
 * the init response.
 */
public final class e {

    public volatile Object c;

    public e(final AdExtension.EventConfiguration initial) {
        c = initial;
    }

}
