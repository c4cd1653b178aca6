package io.bidmachine;

import io.bidmachine.unified.UnifiedAd;

/**
 * An ad object: the network's unified ad and the callback its processing reports to.
 */
public class AdObjectImpl {
    private final UnifiedAd unifiedAd;
    private final AdProcessCallback adProcessCallback;

    public AdObjectImpl(UnifiedAd unifiedAd, AdProcessCallback adProcessCallback) {
        this.unifiedAd = unifiedAd;
        this.adProcessCallback = adProcessCallback;
    }

    public UnifiedAd getUnifiedAd() {
        return unifiedAd;
    }

    public AdProcessCallback getAdProcessCallback() {
        return adProcessCallback;
    }
}
