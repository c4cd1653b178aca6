package io.bidmachine.rendering.model;

/**
 * What a privacy sheet shows: its URL.
 */
public final class s0_2 {
    public final String a;

    public s0_2(String url) {
        this.a = url;
    }

    @Override
    public String toString() {
        return "PrivacySheetParams(" + a + ")";
    }
}
