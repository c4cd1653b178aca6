/*
 * Maps an integer kind to one small action over an untyped target: building helper objects,
 * formatting log messages, running callbacks, or converting stored values. Each branch casts
 * target to the type it expects, so a target that doesn't match its kind throws ClassCastException
 * when invoke runs, not at construction. Unit-returning branches only run side effects; the others
 * return the value they build or read. Kinds outside 0 to 28 fall to the final branch.
 */
package io.bidmachine

import android.content.res.Configuration
import android.media.AudioAttributes
import android.os.Handler
import android.webkit.ConsoleMessage
import com.explorestack.protobuf.adcom.Context
import com.google.android.gms.internal.ads.s9_2
import io.bidmachine.ads.networks.gam.GamRunnable
import io.bidmachine.core.ErrorLogger
import io.bidmachine.iab.IabError
import io.bidmachine.iab.mraid.MraidOrientationProperties
import io.bidmachine.iab.utils.IabUtils
import io.bidmachine.internal.ContextResolver
import io.bidmachine.internal.EncodableValue
import io.bidmachine.internal.SerializedValue
import io.bidmachine.nativead.view.NativeAdContentView
import io.bidmachine.rendering.RenderingSdk
import io.bidmachine.rendering.internal.RenderingDefaults
import io.bidmachine.rendering.internal.groups.GroupsController
import io.bidmachine.rendering.internal.meanbackground.MeanBackgroundCalculator
import io.bidmachine.rendering.internal.meanbackground.MeanBackgroundDefaults
import io.bidmachine.rendering.internal.meanbackground.MeanBackgroundParams
import io.bidmachine.rendering.internal.meanbackground.MeanBackgroundTask
import io.bidmachine.rendering.internal.repository.CacheRepository
import io.bidmachine.rendering.internal.state.StateHolder
import io.bidmachine.rendering.internal.state.StateSnapshot
import io.bidmachine.rendering.internal.view.privacy.PrivacyView
import io.bidmachine.rendering.model.RenderingModel
import io.bidmachine.rendering.view.RenderingDialog
import io.bidmachine.util.AudioFocusCompat
import io.bidmachine.util.AudioFocusListener
import io.bidmachine.util.ComponentInfo
import io.bidmachine.util.ValueHolder
import io.bidmachine.util.ValueSource
import io.bidmachine.util.cache.CacheEntry
import io.bidmachine.util.conversion.Conversions
import io.bidmachine.util.file.DiskSpaceInfo
import io.bidmachine.util.taskmanager.coroutine.CoroutineTaskManager
import io.bidmachine.util.taskmanager.handler.HandlerTaskManager
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Lambda

/**
 * Runs one of several small functions over [target], selected by [kind].
 */
class DelegatingFunction(
    val target: Any?,
    val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /** Wraps [block] so that any error it throws is reported and swallowed. */
    constructor(block: () -> Any?) : this(block, 15)

    /**
     * Kind is fixed per instance, so one instance always runs the same branch; the secondary
     * constructor always picks 15.
     */
    override fun invoke(): Any? = when (kind) {
        0 ->
            CoroutineTaskManager((target as AdResponseCacheParamsCollector).ioDispatcher)
        1 -> {
            (target as Context.Device.Builder).setIfa(
                "00000000-0000-0000-0000-000000000000"
            )
            Unit
        }
        2 -> "Callback - onError: " + (target as IabError)
        3 -> "Callback - onOrientation: ${target as MraidOrientationProperties}"
        4 -> {
            val args = target as Array<*>
            String.format("Show failed: interstitial is not ready", *args)
        }
        // Removes every case-sensitive occurrence of a fixed tag from the console text, wherever
        // it appears, not only at the start.
        5 -> (target as ConsoleMessage).message().replace("AppodealAlert:", "", false)
        6 -> {
            // Maps the orientation constant to a label. For example, ORIENTATION_PORTRAIT yields
            // "onConfigurationChanged: PORTRAIT", and any value other than the three checked ones,
            // such as the deprecated square orientation, yields UNKNOWN.
            val orientation = (target as Configuration).orientation
            val handler: Handler = IabUtils.handler
            "onConfigurationChanged: " + when (orientation) {
                Configuration.ORIENTATION_UNDEFINED -> "UNDEFINED"
                Configuration.ORIENTATION_PORTRAIT -> "PORTRAIT"
                Configuration.ORIENTATION_LANDSCAPE -> "LANDSCAPE"
                else -> "UNKNOWN"
            }
        }
        // Passes the encoded value through Conversions.convert with the target from zb.c0.f(),
        // then hands the result to zb.c0.c; kinds 26 and 27 repeat this for other sources.
        7 -> zb.c0.c(Conversions.convert(zb.c0.f(), (target as EncodableValue).value))
        8 -> {
            val serialized = (target as SerializedValue).serialized
            var result: Any? = null
            // A null or zero-length string skips parsing and returns null. A parse failure is
            // logged and also yields null, so callers can't tell the two cases apart.
            if (serialized != null && serialized.length != 0) {
                try {
                    result = y1.a_2.g(serialized)
                } catch (throwable: Throwable) {
                    ErrorLogger.instance.log(throwable)
                }
            }
            result
        }
        9 -> {
            (target as io.bidmachine.media3.exoplayer.audio.n_2).run()
            Unit
        }
        10 -> {
            (target as GamRunnable).run()
            Unit
        }
        11 -> {
            val initialized: AtomicBoolean = RenderingSdk.initialized
            val context = (target as NativeAdContentView).context
            // The SDK is created from the context resolved from the view's own context, not from
            // the view.
            RenderingSdk.create(ContextResolver.resolve(context))
        }
        12 -> GroupsController((target as RenderingModel).groups)
        13 -> {
            val source = target as s9_2
            val size = source.c
            // Width and height both take the same size, so the sampled area is square.
            MeanBackgroundCalculator(
                MeanBackgroundParams(size, size, MeanBackgroundDefaults.DEFAULT),
                RenderingDefaults.dispatcher,
                ((source.d as Lazy<*>).value as HandlerTaskManager).handler
            )
        }
        14 -> "component name - " + (target as ComponentInfo)
        // Whatever the block returns is dropped and Unit is returned. If the error report itself
        // throws, that second error is discarded, so this kind never throws out of invoke.
        15 -> {
            try {
                (target as Function0<*>).invoke()
            } catch (throwable: Throwable) {
                try {
                    a.a_2.j(throwable)
                } catch (throwable2: Throwable) {
                }
            }
            Unit
        }
        16 -> ((target as CacheRepository).cacheProvider as Function0<*>).invoke()
        // The holder's current value is read once, at the moment of the call, and paired with the
        // holder.
        17 -> (target as StateHolder).let { StateSnapshot(it, it.current) }
        18 -> {
            (target as PrivacyView).onCloseClickListener.invoke()
            Unit
        }
        19 -> {
            (target as RenderingDialog).dismiss()
            Unit
        }
        20 -> {
            // The attributes mark the audio as media usage with movie content, and the listener
            // comes from the holder.
            val holder = target as b8.i_2
            // The request is only built and returned; focus is not requested here.
            AudioFocusCompat.newRequestBuilder()
                .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build())
                .setOnAudioFocusChangeListener(holder.f_2 as AudioFocusListener)
                .build()
        }
        // The label is the task name plus its hash code in hex. For example, name "blur" with hash
        // code 255 gives "blur @ff", and a null name prints as "null".
        21 -> ((target as MeanBackgroundTask).name as String?) + " @" + Integer.toHexString(target.hashCode())
        // A null DiskSpaceInfo makes the safe call yield null, so the message ends with "(free
        // space null%)".
        22 -> "Cleanup is skipped due not existing eviction policy (free space " + (target as DiskSpaceInfo?)?.freeSpacePercent + "%)"
        23 -> "Return from cache: " + (target as Pair<*, *>).second
        // Each element's text goes on its own line after the header; an empty list leaves only the
        // header and its newline.
        24 -> "Download and score stat:\n" + (target as ArrayList<*>).joinToString("\n")
        25 -> "Unhold holder's media files, holder: " + target
        26 -> zb.c0.c(Conversions.convert(zb.c0.f(), (target as CacheEntry).descriptor.content()))
        27 -> zb.c0.c(Conversions.convert(zb.c0.f(), (target as ValueSource).value()))
        28 -> (target as ValueHolder).value
        else -> j2.a_2(target as j2.b_2)
    }
}
