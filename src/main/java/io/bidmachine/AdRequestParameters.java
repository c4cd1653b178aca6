package io.bidmachine;

import java.util.Objects;

/**
 * What a request asked for: the placement kind and the placement id.
 */
public final class AdRequestParameters {
    private final AdsType adsType;
    private final String placementId;

    public AdRequestParameters(AdsType adsType, String placementId) {
        this.adsType = adsType;
        this.placementId = placementId;
    }

    public AdsType getAdsType() {
        return adsType;
    }

    /**
     * True when other asks for the same kind and placement.
     */
    public boolean isParametersMatched(AdRequestParameters other) {
        return other != null && adsType == other.adsType && Objects.equals(placementId, other.placementId);
    }
}
