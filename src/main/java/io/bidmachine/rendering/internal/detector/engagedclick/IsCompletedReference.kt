/*
 * Reads isCompleted from a Job; any other receiver, including null, throws.
 */
package io.bidmachine.rendering.internal.detector.engagedclick

import kotlinx.coroutines.Job

internal object IsCompletedReference {

    fun get(receiver: Any?): Any? {
        return (receiver as Job).isCompleted
    }
}
