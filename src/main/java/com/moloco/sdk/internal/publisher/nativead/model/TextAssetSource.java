package com.moloco.sdk.internal.publisher.nativead.model;

/**
 * The source a text asset is prepared from: its text.
 */
public final class TextAssetSource {
    public String text;

    public TextAssetSource(String text) {
        this.text = text;
    }
}
