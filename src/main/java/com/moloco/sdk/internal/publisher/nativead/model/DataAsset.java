package com.moloco.sdk.internal.publisher.nativead.model;

/**
 * A prepared data asset: its text value, which may be null.
 */
public final class DataAsset extends PreparedAsset {
    public final String value;

    public DataAsset(Object source, String value) {
        super(source);
        this.value = value;
    }
}
