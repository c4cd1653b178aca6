package io.bidmachine;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Whether the SDK's activity lifecycle callbacks have been registered in this process.
 */
public final class ActivityTracker {

    public static final AtomicBoolean registered = new AtomicBoolean(false);

    private ActivityTracker() {
    }

}
