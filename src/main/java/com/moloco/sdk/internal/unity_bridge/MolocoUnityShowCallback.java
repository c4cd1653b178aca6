package com.moloco.sdk.internal.unity_bridge;

/**
 * The Unity side's receiver of interstitial show events, each for an ad unit.
 */
public interface MolocoUnityShowCallback {
    void onAdShowSuccess(String adUnitId);

    void onAdShowFailed(String adUnitId, String error);

    void onAdClicked(String adUnitId);

    void onAdHidden(String adUnitId);
}
