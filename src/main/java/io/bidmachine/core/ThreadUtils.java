package io.bidmachine.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread helpers of the SDK.
 */
public final class ThreadUtils {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    /**
     * Runs at once when already on the main thread, else posts to it.
     */
    public static void runOnMain(final Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * Posts to the main thread of the given context, or through the SDK's main handler when
     * there is no context yet.
     */
    public static void executeWithContext(final Context context, final Runnable runnable) {
        if (context != null) {
            context.getMainExecutor().execute(runnable);
        } else {
            mainHandler.post(runnable);
        }
    }

}
