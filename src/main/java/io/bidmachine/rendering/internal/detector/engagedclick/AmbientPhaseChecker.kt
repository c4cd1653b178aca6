/*
 * After an initial delay, captures a reference frame of the web view and starts a BaseShotTask on
 * it. It then samples six more frames 250 ms apart and compares each with the previous one through
 * the detector's screenshotter.
 */
package io.bidmachine.rendering.internal.detector.engagedclick

import android.webkit.WebView
import capture.BaseShotTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.DebugLog
import kotlin.time.Duration.Companion.milliseconds

internal class AmbientPhaseChecker(
    private val delayMillis: Long,
    private val detector: EngagedClickDetector,
    private val webView: WebView,
) {

    suspend fun run(scope: CoroutineScope) {
        delay(delayMillis.milliseconds)
        val firstBitmap = detector.screenshotter.d(webView) ?: return
        DebugLog.log("EngagedClick", "ambient phase base Shot", false)
        scope.launch { BaseShotTask(detector, webView, firstBitmap).run(this) }
        var currentRef = firstBitmap
        val checksCount = 6
        for (attempt in 0 until checksCount) {
            delay(250L.milliseconds)
            // A null shot keeps currentRef, so the next diff compares against the older frame.
            val shot = detector.screenshotter.d(webView) ?: continue
            val diff: Double = detector.screenshotter.c(currentRef, shot)
            DebugLog.log("EngagedClick", "ambient phase computed diff=$diff", false)
            // The first diff at or above 0.9 flips ambientRestarted, resets the tracked diffs and
            // relaunches a checker after 50 ms; later ones only update maxDiff, e.g. 0.95 raises a
            // maxDiff of 0.4.
            if (diff >= 0.9 && detector.ambientRestarted.compareAndSet(false, true)) {
                DebugLog.log("EngagedClick", "ambient phase RESTARTED", false)
                val view = detector.webViewRef?.get() ?: return
                detector.ambientJob?.cancel()
                detector.ambientJob = null
                detector.maxDiff = 0.0
                detector.baselineDiff = 0.0
                detector.ambientJob = detector.scope.launch {
                    AmbientPhaseChecker(50L, detector, view).run(this)
                }
                return
            }
            if (diff > detector.maxDiff) {
                detector.maxDiff = diff
            }
            currentRef = shot
        }
    }
}
