package com.mbridge.msdk.config.component.style;

import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;
import com.moloco.sdk.publisher.MolocoAdError;

/**
 * Runnable that R8 merged from several posted tasks; kind 6 tells the Unity show callback that
 * showing failed, with the error's ad unit and its text.
 */
public final class a_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public a_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        MolocoAdError error = (MolocoAdError) this.arg;
        ((MolocoUnityShowCallback) this.target).onAdShowFailed(error.adUnitId, error.toString());
    }
}
