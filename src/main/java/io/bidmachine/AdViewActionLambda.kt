/*
 * Groups several unrelated one-argument actions under one Function1 class. The id picks the
 * action, and the owner is a typed object captured at construction. Each branch casts both owner
 * and argument to the types it expects, so a mismatched pair fails with ClassCastException. The
 * actions are: record a one-time show event, score broken-creative checks and decide whether
 * detection continues, perform a menu action, look up cached files, test paths for being regular
 * files, and flag disk I/O errors.
 */
package io.bidmachine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import io.bidmachine.rendering.internal.controller.AdPhaseController
import io.bidmachine.rendering.internal.detector.brokencreative.BrokenCreativeDetector
import io.bidmachine.rendering.model.BrokenCreativeResult
import io.bidmachine.rendering.model.CreativeCheck
import io.bidmachine.rendering.model.DetectionStopCondition
import io.bidmachine.rendering.model.MenuAction
import io.bidmachine.rendering.model.MenuActionType
import io.bidmachine.rendering.view.MenuDialog
import io.bidmachine.util.PrefsUtils
import io.bidmachine.util.cache.FileCache
import logging.RenderingLogger
import storage.DiskStore
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Lambda

class AdViewActionLambda(@JvmField val owner: Any?, @JvmField val id: Int) : Lambda<Any?>(1),
    Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (id) {
            0 -> {
                arg as AdResponse
                // Set.add returns false for an event already present, so the Show event is
                // finished at most once per owner, however often this runs.
                if ((owner as AdResponseAdProcessCallback).trackedEvents.add(TrackEventType.Show)) {
                    arg.eventFinish(TrackEventType.Show, true)
                }
                return Unit
            }

            1 -> {
                arg as List<CreativeCheck>
                val detector = this.owner as BrokenCreativeDetector
                // An inactive detector ignores incoming checks entirely and leaves pendingCheck
                // untouched.
                if (detector.isActive()) {
                    var totalWeight = 0.0
                    var visibleWeight = 0.0
                    for (sample in arg) {
                        val weight = sample.metrics.weight.toDouble()
                        if (sample.passed) {
                            visibleWeight += weight
                        }
                        totalWeight += weight
                    }
                    // Weighted share of passed checks
                    val weight = if (totalWeight == 0.0) 0.0 else visibleWeight / totalWeight
                    // Example: checks weighted 2 (passed), 1 (failed) and 1 (passed) give 3 / 4 =
                    // 0.75, which counts as ok against a validThreshold of 0.5. An empty list
                    // gives 0.0.
                    val ok = weight >= detector.params.validThreshold
                    // With notifyValidOnly set, a failing score is never reported, but it still
                    // feeds the stop decision below.
                    if (!detector.params.notifyValidOnly || ok) {
                        val result = BrokenCreativeResult(
                            if (ok) 1.0 else 0.0,
                            detector.source,
                            detector.type,
                            System.currentTimeMillis() - detector.startTimeMs,
                            arg
                        )
                        // Unless duplicates are allowed, a result equal to one already in
                        // notifiedResults is dropped. Equality here is whatever
                        // BrokenCreativeResult defines.
                        if (detector.params.notifyDuplicates || !detector.notifiedResults.contains(result)) {
                            detector.notifiedResults.add(result)
                            // Activity is checked again before notifying, and so is the
                            // controller's destroyed flag, so a torn-down phase receives no
                            // result.
                            if (detector.isActive()) {
                                RenderingLogger.log(
                                    "BrokenCreativeDetector",
                                    "Notify detector result: %s",
                                    false,
                                    result
                                )
                                val controller =
                                    detector.listener.c as AdPhaseController
                                if (!controller.state.destroyed.get()) {
                                    controller.phaseListener?.onDetectorResult(result)
                                }
                            }
                        }
                    }
                    // && binds tighter than ||, so these are two alternatives; otherwise (and always
                    // for Never) pendingCheck is raised for a further check.
                    if (detector.params.stopCondition == DetectionStopCondition.ValidCreative && ok || detector.params.stopCondition == DetectionStopCondition.BrokenCreative && !ok) {
                        detector.stop()
                    } else {
                        detector.pendingCheck.set(true)
                    }
                }
                return Unit
            }

            2 -> {
                arg as MenuAction
                val dialog = this.owner as MenuDialog
                // Both actions use the action's value: Open passes it to PrefsUtils.openUrl and
                // Copy puts it on the clipboard as plain text. Other types do nothing.
                val text = arg.value
                try {
                    when (arg.type) {
                        MenuActionType.Open -> PrefsUtils.openUrl(
                            dialog.context,
                            text
                        )

                        MenuActionType.Copy -> {
                            val context = dialog.context
                            val clipboardManager: ClipboardManager? =
                                try {
                                    // A missing or unexpected clipboard service yields null, so
                                    // the copy is skipped rather than failing.
                                    context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                                } catch (e: Throwable) {
                                    null
                                }
                            clipboardManager?.setPrimaryClip(ClipData.newPlainText("", text))
                        }

                        else -> {}
                    }
                } catch (e: Throwable) {
                    // Action failures are ignored
                }
                return Unit
            }

            3 -> {
                arg as String
                val file = (owner as FileCache).findFile(arg)
                // Returns the key paired with its cached file, or null when the cache has no such
                // file, so callers can filter out misses.
                return if (file == null) null else Pair(arg, file)
            }

            4 -> {
                val file = arg as File
                // Returns isFile as a Boolean. The increment of owner's b runs only when that is
                // true, so directories and missing paths leave b unchanged.
                return file.isFile.apply {
                    if (this) {
                        (owner as kotlin.jvm.internal.h0).b++
                    }
                }
            }

            else -> {
                // An IOException passed in only sets the store's hasIoErrors flag; the exception
                // itself is not kept.
                arg as IOException
                (owner as DiskStore).hasIoErrors = true
                return Unit
            }
        }
    }
}
