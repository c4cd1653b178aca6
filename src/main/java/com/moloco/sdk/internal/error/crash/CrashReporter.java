/*
 * Holds a sink and a field for an uncaught-exception handler recorded as the previous one.
 */
package com.moloco.sdk.internal.error.crash;

import android.support.v4.media.f;

public final class CrashReporter {

    public final f sink;
    public Thread.UncaughtExceptionHandler previousHandler;

    public CrashReporter(f sink) {
        this.sink = sink;
    }
}
