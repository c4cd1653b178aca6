package io.bidmachine;

/**
 * Holder of tracking state, chosen by kind.
 */
public final class TrackingHolder {

    public final int kind;

    public TrackingHolder(final int kind) {
        this.kind = kind;
    }

}
