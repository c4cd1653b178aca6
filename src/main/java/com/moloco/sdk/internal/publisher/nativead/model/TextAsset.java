/*
 * A prepared asset whose text is read once from source.text when it is constructed.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

public final class TextAsset extends PreparedAsset {
    public final String text;

    public TextAsset(TextAssetSource source) {
        super(source);
        this.text = source.text;
    }
}
