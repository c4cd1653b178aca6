package com.moloco.sdk.internal.ortb.model;

/**
 * One bid of an OpenRTB response: its markup, price, billing URL (may be null) and the fields
 * carried along as they are.
 */
public final class Bid {
    public final String adm;
    public final float price;
    public final String burl;
    public final Object ext;
    public final String sourceName;
    public final Object metadata;

    public Bid(String adm, float price, String burl, Object ext, String sourceName, Object metadata) {
        this.adm = adm;
        this.price = price;
        this.burl = burl;
        this.ext = ext;
        this.sourceName = sourceName;
        this.metadata = metadata;
    }
}
