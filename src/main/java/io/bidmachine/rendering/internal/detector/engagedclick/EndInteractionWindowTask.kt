/*
 * Waits out the detector's interaction window, then reports an engaged-click event for the given
 * interaction type with the current mode, threshold and elapsed time.
 */
package io.bidmachine.rendering.internal.detector.engagedclick

import android.os.SystemClock
import interaction.InteractionTypes
import io.bidmachine.rendering.model.engagedclick.EngagedClickEvent
import kotlinx.coroutines.delay
import logging.DebugLog
import kotlin.time.Duration.Companion.milliseconds

internal class EndInteractionWindowTask(
    private val detector: EngagedClickDetector,
    private val interactionType: Int,
    private val startTime: Long,
) {

    suspend fun run() {
        delay(detector.interactionWindowMs.milliseconds)
        val settings = detector.settings
        val mode = settings.mode
        val threshold = settings.threshold
        // startTime must be on the elapsedRealtime clock; e.g. started at 10000 and reported at
        // 12500 gives 2500.
        val duration: Long = SystemClock.elapsedRealtime() - startTime
        detector.report(EngagedClickEvent(interactionType, mode, threshold, null, null, duration))
        DebugLog.log("EngagedClick", "endInteractionWindow: ${InteractionTypes.nameOf(interactionType)}", false)
    }
}
