/*
 * Creates a task manager whose tasks run on a newly started background HandlerThread; every invoke
 * starts another thread rather than reusing one.
 */
package io.bidmachine.rendering.internal.detector.brokencreative

import android.os.Handler
import android.os.HandlerThread
import io.bidmachine.util.taskmanager.handler.HandlerTaskManager

internal object BrokenCreativeTaskManagerFactory : () -> Any {

    override fun invoke(): Any {
        return HandlerTaskManager(
            Handler(
                HandlerThread("BrokenCreativeDetectorTaskManager").apply { start() }.looper
            )
        )
    }
}
