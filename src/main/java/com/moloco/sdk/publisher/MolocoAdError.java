package com.moloco.sdk.publisher;

/**
 * An ad error as the publisher sees it: the ad unit and what went wrong.
 */
public final class MolocoAdError {
    public final String adUnitId;
    public final String description;

    public MolocoAdError(String adUnitId, String description) {
        this.adUnitId = adUnitId;
        this.description = description;
    }

    @Override
    public final String toString() {
        return "MolocoAdError(adUnitId=" + this.adUnitId + ", description=" + this.description + ')';
    }
}
