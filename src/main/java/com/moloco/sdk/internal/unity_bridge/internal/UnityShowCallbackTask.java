package com.moloco.sdk.internal.unity_bridge.internal;

import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;
import com.moloco.sdk.publisher.MolocoAd;

/**
 * Calls one show callback for the ad's unit; kind 0 hidden, 1 clicked, 2 shown.
 */
public final class UnityShowCallbackTask implements Runnable {
    public final MolocoUnityShowCallback callback;
    public final MolocoAd ad;
    public final int kind;

    public UnityShowCallbackTask(MolocoUnityShowCallback callback, MolocoAd ad, int kind) {
        this.callback = callback;
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.callback.onAdHidden(this.ad.adUnitId);
                return;
            case 1:
                this.callback.onAdClicked(this.ad.adUnitId);
                return;
            default:
                this.callback.onAdShowSuccess(this.ad.adUnitId);
        }
    }
}
