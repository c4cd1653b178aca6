package io.bidmachine;

import android.content.Context;

import appcore.PrefsProvider;
import io.bidmachine.protobuf.InitResponse;

/**
 * Finishes initialization after the init response was applied: keeps the restriction mode (1 to
 * 3, stored as 0 to 2 for loadSessionData) when there is a context, then notifies init finished.
 */
public final class SdkInitCallbackRunnable implements Runnable {

    private final SdkInitializer initializer;
    public final String publicKey;
    public final InitResponse response;
    public final String error;
    public final int restrictionMode;

    public SdkInitCallbackRunnable(final SdkInitializer initializer, final String publicKey,
                                   final InitResponse response, final String error, final int restrictionMode) {
        this.initializer = initializer;
        this.publicKey = publicKey;
        this.response = response;
        this.error = error;
        this.restrictionMode = restrictionMode;
    }

    @Override
    public void run() {
        Context context = initializer.getContext();
        if (context != null && restrictionMode >= 1 && restrictionMode <= 3) {
            PrefsProvider.get(context).edit().putInt("restriction_mode", restrictionMode - 1).apply();
        }
        initializer.notifyInitFinished();
    }

}
