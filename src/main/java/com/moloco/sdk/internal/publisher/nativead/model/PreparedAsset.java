package com.moloco.sdk.internal.publisher.nativead.model;

/**
 * Base of the prepared native-ad assets: keeps the source the asset was prepared from.
 */
public abstract class PreparedAsset {
    public final Object source;

    public PreparedAsset(Object source) {
        this.source = source;
    }
}
