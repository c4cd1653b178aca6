/*
 * Forwards the four show events of an interstitial ad to a show callback by posting a task to the
 * Handler, so callbacks run on the Handler's thread in the order the events arrived.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import android.os.Handler;

import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;
import com.moloco.sdk.publisher.InterstitialAdShowListener;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.MolocoAdError;

public final class UnityAdShowListener implements InterstitialAdShowListener {
    public final Handler handler;
    public final MolocoUnityShowCallback callback;

    public UnityAdShowListener(final Handler handler, final MolocoUnityShowCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void onAdClicked(final MolocoAd molocoAd) {
        // Clicked, hidden and shown pass the same callback and ad, so only the integer (1, 0, 2)
        // tells the task which event fired; keep these values distinct.
        this.handler.post(new UnityShowCallbackTask(this.callback, molocoAd, 1));
    }

    @Override
    public final void onAdHidden(final MolocoAd molocoAd) {
        this.handler.post(new UnityShowCallbackTask(this.callback, molocoAd, 0));
    }

    @Override
    public final void onAdShowFailed(final MolocoAdError molocoAdError) {
        this.handler.post(new com.mbridge.msdk.config.component.style.a_2(6, this.callback, molocoAdError));
    }

    @Override
    public final void onAdShowSuccess(final MolocoAd molocoAd) {
        this.handler.post(new UnityShowCallbackTask(this.callback, molocoAd, 2));
    }
}
