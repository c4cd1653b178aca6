/*
 * Runs each submitted runnable by posting it to the wrapped Handler, so it executes later on that
 * Handler's looper thread instead of the caller's thread.
 */
package androidx.media3.exoplayer.audio;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
