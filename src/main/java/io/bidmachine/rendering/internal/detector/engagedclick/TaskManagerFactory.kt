/*
 * Supplies a new SimpleHandlerTaskManager on every invoke, sharing no state between calls.
 */
package io.bidmachine.rendering.internal.detector.engagedclick

import io.bidmachine.util.taskmanager.handler.SimpleHandlerTaskManager

internal object TaskManagerFactory : () -> Any {

    override fun invoke(): Any {
        return SimpleHandlerTaskManager()
    }
}
