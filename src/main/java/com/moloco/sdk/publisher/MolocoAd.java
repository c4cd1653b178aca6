package com.moloco.sdk.publisher;

/**
 * An ad as the publisher sees it: the ad unit it was loaded for.
 */
public final class MolocoAd {
    public final String adUnitId;

    public MolocoAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
