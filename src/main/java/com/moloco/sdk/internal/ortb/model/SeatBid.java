package com.moloco.sdk.internal.ortb.model;

import java.util.List;

/**
 * The bids of one seat in an OpenRTB response.
 */
public final class SeatBid {
    public final List bids;

    public SeatBid(List bids) {
        this.bids = bids;
    }
}
