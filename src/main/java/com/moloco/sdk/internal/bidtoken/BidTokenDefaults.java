package com.moloco.sdk.internal.bidtoken;

import gc.d_2;
import gc.e;

import zb.m0_2;

public abstract class BidTokenDefaults {

    public static final d_2 encoder;

    static {
        // Reading this static field initializes m0_2 before encoder is set.
        e scheduler = m0_2.a;
        encoder = d_2.e;
    }
}
