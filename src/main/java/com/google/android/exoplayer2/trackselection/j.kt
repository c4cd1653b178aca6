/*
 * Adapts one wrapped object c to many callback interfaces at once. Each method casts c to the type
 * it needs and forwards to a call on it. In methods that serve more than one case, the int b
 * chooses the branch, and unmatched values fall to the else branch. Whoever builds the instance
 * must pair b with a c of the matching type, or the cast throws ClassCastException when the
 * callback runs.
 */
package com.google.android.exoplayer2.trackselection

import android.util.Log
import android.view.Display
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat

import com.amazon.aps.ads.util.ApsMraidHandler
import com.amazon.device.ads.DTBMRAIDCloseButtonListener
import com.applovin.shadow.okhttp3.Call
import com.applovin.shadow.okhttp3.EventListener
import com.applovin.shadow.okhttp3.internal.Util
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.internal.ads.hx1
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.ndk.CrashlyticsNdkRegistrar
import com.google.firebase.installations.FirebaseInstallationsApi
import com.mbridge.msdk.config.component.vc.VCCpt
import com.renlarix.sdk.RenlaRixOmniAd
import com.renlarix.sdk.internal.Callback
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import com.unity3d.ads.adplayer.AndroidWebViewContainer
import com.unity3d.services.core.webview.WebView
import com.vungle.ads.internal.platform.AndroidPlatform

import container.DependencyContainer

import dependencies.InitDependency

import extras.ExtraDependency

import factory.InstanceFactory

import io.bidmachine.media3.common.a0_2
import io.bidmachine.media3.common.h0
import io.bidmachine.media3.common.s0_2
import io.bidmachine.media3.common.y_2
import io.bidmachine.media3.exoplayer.analytics.n_2
import io.bidmachine.media3.exoplayer.o_2
import io.bidmachine.media3.exoplayer.source.t_2
import io.bidmachine.protobuf.rendering.Rendering

import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService

import textfield.TextFieldAccessory

// b selects which behaviour each callback method runs for the wrapped object c
class j(@JvmField val c: Any?, @JvmField val b: Int) : TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    VideoFrameReleaseHelper.DisplayHelper.Listener, InstanceFactory,
    Continuation<Any?, Any?>, com.mbridge.msdk.config.activity.backdispatcher.b_2, Callback,
    ActivityResultCallback<Any?>, OnApplyWindowInsetsListener,
    OnSuccessListener<Any?>, DTBMRAIDCloseButtonListener, BinarySearchSeeker.SeekTimestampConverter, EventListener.Factory,
    AccessibilityManagerCompat.TouchExplorationStateChangeListener, io.bidmachine.utils.lazy.b_2,
    io.bidmachine.media3.common.util.h {

    /**
     * This constructor keeps the hx1 counters as c with b fixed at 29, which invoke handles in its
     * else branch; the analytics listener argument is not stored.
     */
    constructor(analyticsListener: io.bidmachine.media3.exoplayer.analytics.a_2?, c: hx1?) : this(c, 29)
    /**
     * This constructor keeps only mediaPeriodInfo as c with b 28, which invoke reads in case 28.
     */
    constructor(
        analyticsListener: io.bidmachine.media3.exoplayer.analytics.a_2?,
        mediaLoadData: t_2?,
        mediaPeriodInfo: io.bidmachine.media3.exoplayer.source.y_2?,
        error: IOException?,
        flag: Boolean
    ) : this(mediaPeriodInfo, 28)

    override fun a() {
        VCCpt.i(c as VCCpt)
    }

    override fun c(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // b 9 forwards the insets to AndroidWebViewContainer; any other b forwards them to
        // WebView.
        return when (b) {
            9 -> {
                AndroidWebViewContainer.b(c as AndroidWebViewContainer, view, windowInsets)
            }
            else -> {
                WebView.a(c as WebView, view, windowInsets)
            }
        }
    }

    override fun call(value: Any?) {
        // The value is cast to a nullable String before it is handed on, so a non-String value
        // throws.
        RenlaRixOmniAd.i(c as RenlaRixOmniAd, value as String?)
    }

    override fun create(call: Call): EventListener {
        return Util.a(c as EventListener, call)
    }

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        return RandomTrackSelection.Factory.a(c as RandomTrackSelection.Factory, definition)
    }

    override fun create(container: DependencyContainer): Any? {
        // Case 2 builds Crashlytics from dependencies resolved through the container, including
        // three executor services qualified by the registrar's a, b and c fields. Any other b
        // delegates to CrashlyticsNdkRegistrar.a.
        return when (b) {
            2 -> {
                val crashlyticsRegistrar = c as CrashlyticsRegistrar
                val startMillis = System.currentTimeMillis()
                val init = FirebaseCrashlytics.init(
                    container.get(FirebaseApp::class.java) as FirebaseApp?,
                    container.get(FirebaseInstallationsApi::class.java) as FirebaseInstallationsApi?,
                    container.getProvider(CrashlyticsNativeComponent::class.java),
                    container.getProvider(InitDependency::class.java),
                    container.getProvider(ExtraDependency::class.java),
                    container.getQualified(crashlyticsRegistrar.a) as ExecutorService?,
                    container.getQualified(crashlyticsRegistrar.b) as ExecutorService?,
                    container.getQualified(crashlyticsRegistrar.c) as ExecutorService?
                )
                val elapsedMillis = System.currentTimeMillis() - startMillis
                // When initialization takes longer than 16 ms, for example 40 ms, a message is
                // built from the elapsed time and the two text pieces. It is logged only if debug
                // logging is enabled for the FirebaseCrashlytics tag.
                if (elapsedMillis > 16) {
                    val message = androidx.compose.runtime.a_2.j(
                        elapsedMillis,
                        "Initializing Crashlytics blocked main for ",
                        " ms"
                    )
                    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                        Log.d("FirebaseCrashlytics", message, null)
                    }
                }
                // The initialized instance is returned whether or not the message was logged.
                init
            }
            else -> {
                return CrashlyticsNdkRegistrar.a(c as CrashlyticsNdkRegistrar, container)
            }
        }
    }

    override fun get(): Any {
        // Builds an error text naming the unsupported enum constant. b 18, 19 and 20 pick the enum
        // type, and any other b treats c as a ScaleType.
        return when (b) {
            18 -> {
                "Unsupported TaskName - " + (c as Rendering.Phase.Event.Task.TaskName).name
            }
            19 -> {
                "Unsupported ViewComponentType - " + (c as Rendering.Phase.ViewComponent.ViewComponentType).name
            }
            20 -> {
                "Unsupported EventName - " + (c as Rendering.Phase.Event.EventName).name
            }
            else -> {
                "Unsupported ScaleType - " + (c as Rendering.Image.ScaleType).name
            }
        }
    }

    override fun invoke(listener: Any?) {
        // Cases 22 through 26 forward c, or a value reached through it, to an h0 listener. Case 28
        // and the else branch write into an n_2 analytics listener.
        when (b) {
            22 -> {
                val videoSize = c as y_2
                (listener as h0).s(videoSize)
            }
            23 -> {
                val trackGroups = c as s0_2
                (listener as h0).q(trackGroups)
            }
            24 -> {
                val text = c as io.bidmachine.media3.common.text.c_2
                (listener as h0).n(text)
            }
            25 -> {
                val renderersFactory = c as o_2
                (listener as h0).s(renderersFactory.b.P)
            }
            26 -> {
                val metadata = c as a0_2
                (listener as h0).k(metadata)
            }
            28 -> {
                val mediaPeriodInfo = c as io.bidmachine.media3.exoplayer.source.y_2
                val analyticsListener = listener as n_2
                // Each call overwrites w, so only the latest media period's a value is kept.
                analyticsListener.w = mediaPeriodInfo.a
            }
            else -> {
                val counters = c as hx1
                val analyticsListener = listener as n_2
                // The counters add up across calls: if y is 3 and counters.h is 2, y becomes 5.
                analyticsListener.y += counters.h
                analyticsListener.z += counters.f
            }
        }
    }

    override fun onActivityResult(activityResult: Any?) {
        // b 7 passes the result code to the MraidActivity; any other b logs the code and data and
        // then passes the code to the VastActivity.
        when (b) {
            7 -> {
                val activity = c as MraidActivity
                val result = activityResult as ActivityResult
                activity.m.a(result.b)
            }
            else -> {
                val activity = c as VastActivity
                val result = activityResult as ActivityResult
                MolocoLogger.info("VastActivity", "Activity result received: resultCode=" + result.b)
                MolocoLogger.info("VastActivity", "Activity result received: resultData=" + result.c)
                activity.j.a(result.b)
            }
        }
    }

    override fun onDefaultDisplayChanged(display: Display?) {
        VideoFrameReleaseHelper.a(c as VideoFrameReleaseHelper, display)
    }

    override fun onSuccess(obj: Any?) {
        AndroidPlatform.a(c as AndroidPlatform, obj as AppSetIdInfo?)
    }

    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        val accessory = c as TextFieldAccessory
        accessory.textView?.let {
            // Nothing happens when textView is null or its inputType is not 0. Otherwise, enabling
            // touch exploration hides the accessory view from accessibility services, and
            // disabling it makes the view important again.
            if (it.inputType == 0) {
                accessory.accessoryView.importantForAccessibility = if (enabled) View.IMPORTANT_FOR_ACCESSIBILITY_NO else View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // Case 3 releases the latch and returns null, whatever the task's outcome. Case 14 runs
        // the Runnable and returns a completed Task holding null. Any other b returns the Task
        // produced by the Callable.
        return when (b) {
            3 -> {
                (c as CountDownLatch).countDown()
                null
            }
            14 -> {
                (c as Runnable).run()
                Tasks.forResult(null)
            }
            else -> {
                (c as Callable<*>).call() as Task<*>?
            }
        }
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        // Converts a time in microseconds to a FLAC sample number, which becomes the target value
        // for the binary search.
        return (c as FlacStreamMetadata).getSampleNumber(timeUs)
    }

    override fun useCustomButtonUpdated() {
        ApsMraidHandler.e(c as ApsMraidHandler)
    }
}
