package com.moloco.sdk.internal.ortb.model;

import java.util.List;

/**
 * An OpenRTB bid response: its seat bids.
 */
public final class BidResponse {
    public final List seatBids;

    public BidResponse(List seatBids) {
        this.seatBids = seatBids;
    }
}
