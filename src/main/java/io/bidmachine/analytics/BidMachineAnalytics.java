package io.bidmachine.analytics;

import android.content.Context;

/**
 * SDK analytics; started once per process with the application context.
 */
public final class BidMachineAnalytics {

    public static volatile Context context;

    private BidMachineAnalytics() {
    }

    public static synchronized void initialize(final Context context) {
        if (BidMachineAnalytics.context == null) {
            BidMachineAnalytics.context = context.getApplicationContext();
        }
    }

}
