/*
 * Relays the outcome of one interstitial ad load to a load callback, always by posting to the
 * given Handler so the callback runs on that Handler's thread. On success the loaded ad is first
 * stored in the registry under its ad unit id, and only then is the callback task posted.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import android.os.Handler;

import com.applovin.mediation.unity.f;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback;
import com.moloco.sdk.publisher.AdLoad;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.MolocoAdError;

public final class UnityAdLoadListener implements AdLoad.Listener {

    public final UnityAdRegistry registry;
    public final String adUnitId;
    public final InterstitialAd ad;
    public final Handler handler;
    public final MolocoUnityLoadCallback callback;

    public UnityAdLoadListener(final UnityAdRegistry registry, final String adUnitId, final InterstitialAd ad, final Handler handler, final MolocoUnityLoadCallback callback) {
        this.registry = registry;
        this.adUnitId = adUnitId;
        this.ad = ad;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void onAdLoadFailed(final MolocoAdError molocoAdError) {
        this.handler.post(new f(this.callback, this.adUnitId, molocoAdError, 14));
    }

    @Override
    public final void onAdLoadSuccess(final MolocoAd molocoAd) {
        // Registering before posting means the ad is already in interstitialAds when the callback
        // runs.
        this.registry.interstitialAds.put(this.adUnitId, this.ad);
        this.handler.post(new UnityLoadCallbackTask(this.callback, this.adUnitId, 1));
    }
}
