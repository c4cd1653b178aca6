/*
 * Runs one of several unrelated suspending jobs behind a single entry point: the constructor fills
 * four untyped slots (receiver, param1, param2, extra), and invoke picks a branch by caseIndex,
 * casts the slots to that branch's types and runs it with the optional argument. The branches
 * cover an HTTPS JSON fetch, shared-flow start strategies, mutex-guarded blocks, ad display and
 * loading callbacks, bitmap snapshot comparison, media caching and channel reader and writer
 * coroutines. They share no state beyond the slots, which invoke only reads. Case 2 builds a
 * case-1 task for each sharing command it receives, so those two branches must agree on slot
 * order.
 */
package app.coroutines

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import app.coroutines2.k1_2
import app.coroutines2.l1_2
import app.coroutines2.x0
import app.coroutines2.x1_2
import com.facebook.internal.g1_2
import com.google.android.gms.internal.ads.c30
import com.google.android.gms.internal.ads.l71
import com.google.android.gms.internal.ads.us0
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.q0_2
import com.moloco.sdk.internal.publisher.z0
import com.moloco.sdk.publisher.MediationInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.a1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.g
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.h
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.p0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.u_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.A
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.i0
import io.bidmachine.z1_2
import io.ktor.utils.io.k0
import io.ktor.utils.io.w0_2
import io.ktor.utils.io.y0
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.HttpURLConnection
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject
import zb.c0

/**
 * Each branch reads only the slots it needs, so the caller must pair caseIndex with matching slot
 * types; a mismatch fails at the first cast inside invoke rather than at construction.
 */
class SuspendTask(
    @JvmField
    val caseIndex: Int,
    @JvmField
    var receiver: Any?,
    @JvmField
    val param1: Any?,
    @JvmField
    val param2: Any?,
    @JvmField
    var extra: Any?
) {

    /**
     * The argument is read only by cases 1, 3, 7, 8, 15 and the else branch. Most branches return
     * Unit, but case 3 returns the value of its locked block, case 6 the block's result, and case
     * 14 a Result of Uri.
     */
    suspend operator fun invoke(argument: Any?): Any? {
        return when (caseIndex) {

            // Fetches JSON over HTTPS and reports it to the success or failure callback
            0 -> {
                // Both callbacks run inside the try, so an exception thrown by onSuccess, for
                // example, is caught and also delivered to onFailure.
                val onSuccess = param1 as suspend (JSONObject) -> Unit
                val onFailure = param2 as suspend (String) -> Unit
                var connection: HttpsURLConnection? = null
                try {
                    // The cast requires an https URL; a plain http URL gives a ClassCastException,
                    // which the catch below reports through onFailure.
                    connection = (receiver as ConfigFetcher).configUrl().openConnection() as HttpsURLConnection
                    connection.requestMethod = "GET"
                    connection.setRequestProperty("Accept", "application/json")
                    // These headers are applied after Accept, and setRequestProperty replaces an
                    // existing value, so an "Accept" entry in extra overrides the default.
                    for ((key, value) in extra as Map<*, *>) {
                        connection.setRequestProperty(key as String, value as String)
                    }

                    // Reading responseCode sends the request. Only 200 counts as success; 204 or
                    // 301, for example, produce "Bad response code: 204" or "Bad response code:
                    // 301".
                    val statusCode = connection.responseCode
                    if (statusCode == HttpURLConnection.HTTP_OK) {
                        val stream = connection.inputStream
                        val reader = BufferedReader(InputStreamReader(stream))
                        // readLine drops line breaks, so lines are joined with no separator; JSON
                        // treats newlines as whitespace, so the parsed value is the same.
                        // Closing the reader closes the stream too, also when a read fails.
                        val json = reader.use {
                            buildString {
                                var line: String?
                                while (reader.readLine().also { line = it } != null) {
                                    append(line)
                                }
                            }
                        }
                        // A body that is not a JSON object, such as an array or empty text, throws
                        // JSONException here and ends in onFailure.
                        val parsed = JSONObject(json)
                        onSuccess(parsed)
                    } else {
                        onFailure("Bad response code: $statusCode")
                    }
                } catch (e: Exception) {
                    onFailure(e.message ?: e.toString())
                } finally {
                    // Runs on every path; connection is still null only when building or opening
                    // the URL failed.
                    connection?.disconnect()
                }
                Unit
            }

            // Applies one sharing command to the shared flow
            1 -> {
                // Case 2 also runs this branch, passing its upstream as receiver, its shared flow
                // as param1 and its own extra as param2.
                val shared = param1 as MutableSharedFlow<Any?>
                when (argument as SharingCommand) {
                    // START collects until cancelled. STOP does nothing here because collectLatest
                    // in case 2 cancels the running START handler when the next command arrives.
                    SharingCommand.START -> (receiver as Flow<Any?>).collect(shared)
                    SharingCommand.STOP -> {}
                    SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                        // Compared by identity: when param2 is the very object l1_2.a, the replay
                        // cache is cleared; any other value is offered with tryEmit, which never
                        // suspends.
                        if (param2 === l1_2.a) {
                            shared.resetReplayCache()
                        } else {
                            shared.tryEmit(param2)
                        }
                    }
                }
                Unit
            }

            // Starts collecting the upstream flow according to the sharing strategy
            2 -> {
                val started = receiver as SharingStarted
                val upstream = param1 as Flow<Any?>
                val shared = param2 as MutableSharedFlow<Any?>
                // Eagerly and Lazily are matched by identity with the library objects; any other
                // strategy, including a custom one, is driven through its command flow.
                if (started === SharingStarted.Eagerly) {
                    upstream.collect(shared)
                } else if (started === SharingStarted.Lazily) {
                    // Suspends until subscriptionCount yields a value accepted by the x0
                    // predicate, then collects upstream for the rest of this call.
                    shared.subscriptionCount.first(x0(2, null, 0) as suspend (Int) -> Boolean)
                    upstream.collect(shared)
                } else {
                    // distinctUntilChanged drops repeats, so a second START does not restart
                    // collection; collectLatest cancels the previous handler, so START followed by
                    // STOP cancels the upstream collection.
                    started.command(shared.subscriptionCount).distinctUntilChanged()
                        .collectLatest { command -> SuspendTask(1, upstream, shared, extra, null).invoke(command) }
                }
                Unit
            }

            // Runs the block in a nested scope while holding the lock
            3 -> {
                c0.s(argument as CoroutineScope)
                val mutex = (param1 as us0).c as Mutex
                // The continuation is handed to z1_2.Y; if that call did not suspend, the
                // continuation is resumed at once with Unit. Either way the lambda returns
                // COROUTINE_SUSPENDED, so execution always continues through that continuation.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    if (z1_2.Y(l71.c, mutex, continuation) !== COROUTINE_SUSPENDED) {
                        z1_2.S(continuation).resumeWith(Result.success(Unit))
                    }
                    COROUTINE_SUSPENDED
                }
                // The block's result becomes this branch's return value, and the finally passes
                // the mutex to hc.e.a whether the block returns or throws.
                try {
                    c0.o(param2 as suspend CoroutineScope.() -> Any?)
                } finally {
                    hc.e.a(mutex)
                }
            }

            // Forwards a touch event to the ad click handler
            4 -> {
                // A null event makes this branch a no-op.
                val motionEvent = receiver as MotionEvent?
                if (motionEvent != null) {
                    val ad = param1 as q0_2
                    (extra as A).a(motionEvent, ad.m, ad.u.g, ad.u.f, ad.v, param2 as k1_2)
                }
                Unit
            }

            // Fetches the init response asynchronously
            5 -> {
                // Whatever a returns is discarded; this branch always yields Unit.
                MolocoLogger.info("InitService", "Async fetching init response")
                (receiver as com.moloco.sdk.internal.services.init.o_2).a(
                    extra as String,
                    param1 as MediationInfo,
                    param2 as com.moloco.sdk.acm.recorder.b_2,
                    true
                )
                Unit
            }

            // Runs the block while holding the mutex
            6 -> (param1 as Mutex).withLock { (param2 as suspend () -> Any?)() }

            // Shows the static ad while two helper jobs run, then cleans up
            7 -> {
                // Both helper coroutines are launched in the argument scope before the ad is
                // shown, so they run alongside the display call.
                val listener = param2 as z0
                val renderer = receiver as h
                val shown = renderer.h
                val scope = argument as CoroutineScope
                val jobs = listOf(
                    scope.launch(block = g(renderer, listener, null, 0) as suspend CoroutineScope.() -> Unit),
                    scope.launch(block = g(renderer, listener, null, 1) as suspend CoroutineScope.() -> Unit)
                )
                try {
                    // k is called with true before the display and with false in the finally, so
                    // the false call also happens when the display call throws.
                    shown.k(null, true)
                    StaticAdActivity.h.a(
                        renderer.b,
                        renderer.f,
                        com.moloco.sdk.internal.publisher.nativead.b_2(
                            0, renderer, h::class.java, "onClose", "onClose()V", 0, 4
                        ),
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.a_2(listener, 2),
                        param1 as g1_2,
                        renderer.c,
                        renderer.d,
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.b_2(listener, 1)
                    )
                } finally {
                    // cancel only requests cancellation and does not wait, so the helper jobs may
                    // still be finishing when this branch returns.
                    for (job in jobs) {
                        job.cancel()
                    }
                    shown.k(null, false)
                }
                Unit
            }

            // Follows the view's state, or sends false when the argument is false
            8 -> {
                val producer = param2 as ProducerScope<Any?>
                // Only an explicit false sends false; null is treated like true, so a null
                // argument starts following the view.
                if ((argument as Boolean?) != false) {
                    (receiver as u_2).a(param1 as View).collectLatest(
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.s_2(producer, null)
                            as suspend (Any?) -> Unit
                    )
                } else {
                    producer.send(false)
                }
                Unit
            }

            // Collects the counter flow, clearing the pending reference afterwards
            9 -> {
                val pending = extra as Ref.ObjectRef<Any?>
                val counter = receiver as Ref.IntRef
                try {
                    // The flow is seeded with counter.element as read at this moment, and the
                    // collector gets both IntRefs and the producer.
                    flow(p0_2(counter.element, null) as suspend FlowCollector<Any?>.() -> Unit)
                        .collect(cc.b0_2(counter, param1 as Ref.IntRef, param2 as ProducerScope<Any?>, 2))
                } finally {
                    // The pending reference is cleared on every exit, including failure and
                    // cancellation of the collection.
                    pending.element = null
                }
                Unit
            }

            // Creates the VAST renderer and publishes it, destroying everything on failure
            10 -> {
                // When holder.b is null, no renderer is created and j still receives null. Missing
                // sizes in param1 and param2 default to 0.
                val holder = receiver as c30
                var renderer: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.s_2? = null
                try {
                    val ad = holder.b as i0?
                    if (ad != null) {
                        renderer = y1.a_2.b(
                            ad,
                            extra as Context,
                            holder.c as com.moloco.sdk.internal.services.events.c_2,
                            holder.d as a1_2,
                            (param1 as Int?) ?: 0,
                            (param2 as Int?) ?: 0,
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.c_2(2),
                            ba.g(23),
                            false,
                            null
                        ) as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.s_2?
                    }
                    (holder.g_2 as x1_2).j(renderer)
                } catch (e: Exception) {
                    // Any exception, including one from j after creation, destroys the renderer if
                    // it exists and then the holder, and is not rethrown.
                    renderer?.destroy()
                    holder.destroy()
                }
                Unit
            }

            // Compares a fresh snapshot of the web view with the given bitmap
            11 -> {
                val detector = extra as io.bidmachine.rendering.internal.detector.engagedclick.f
                val comparer = detector.b
                // delay can be cancelled, so cancelling here stops the branch before a snapshot is
                // taken.
                delay(50.milliseconds)
                // A null snapshot ends the branch and leaves detector.k unchanged.
                val snapshot = comparer.d(param1 as WebView) as Bitmap? ?: return Unit
                // Converting through Number accepts any numeric result, such as an Int or a Float,
                // and stores it as a Double.
                detector.k = (comparer.c(param2 as Bitmap, snapshot) as Number).toDouble()
                Unit
            }

            // Loads a bitmap and reports it or the failure
            12 -> {
                val repository = receiver as io.bidmachine.rendering.internal.repository.m_2
                val target = param2 as io.bidmachine.rendering.c_2
                // A success carrying null also takes the failure path; its exceptionOrNull is
                // null, so the target receives a generic "Unknown error".
                val result = repository.h(param1 as bd.b_2, extra)
                val bitmap = result.getOrNull() as Bitmap?
                if (bitmap != null) {
                    io.bidmachine.rendering.internal.repository.m_2.b(repository, target, bitmap)
                } else {
                    io.bidmachine.rendering.internal.repository.m_2.a(
                        repository, target,
                        io.bidmachine.util.f(result.exceptionOrNull() ?: Exception("Unknown error"))
                    )
                }
                Unit
            }

            // Loads a video URI and reports it or the failure
            13 -> {
                val repository = receiver as io.bidmachine.rendering.internal.repository.m_2
                val target = param2 as io.bidmachine.rendering.internal.adform.video.c_2
                // Mirrors case 12, but loads with k and expects a Uri, reporting to the video
                // target.
                val result = repository.k(param1 as bd.b_2, extra)
                val uri = result.getOrNull() as Uri?
                if (uri != null) {
                    io.bidmachine.rendering.internal.repository.m_2.b(repository, target, uri)
                } else {
                    io.bidmachine.rendering.internal.repository.m_2.a(
                        repository, target,
                        io.bidmachine.util.f(result.exceptionOrNull() ?: Exception("Unknown error"))
                    )
                }
                Unit
            }

            // Caches the media file and returns its URI as a result
            14 -> {
                val repository = param1 as io.bidmachine.rendering.internal.repository.m_2
                // A missing cache manager returns a failed Result rather than throwing.
                val cache = repository.d.value as io.bidmachine.util.cache.o_2?
                    ?: return Result.failure<Uri>(Exception("`MediaFileCacheManager` not found, check initialization"))
                val messageList = param2 as List<*>
                val result = cache.e(messageList)
                val file = result.getOrNull() as File?
                val uri = if (file != null) runCatching { Uri.fromFile(file) }.getOrNull() else null
                if (file != null && uri != null) {
                    // g is called only on the success path, after both the file and its Uri exist.
                    cache.g(file, extra)
                    Result.success(uri)
                } else {
                    Result.failure<Uri>(result.exceptionOrNull() ?: Exception("Unknown error"))
                }
            }

            // Runs the reader block on a child job of the scope
            15 -> {
                val channel = param2 as io.ktor.utils.io.m_2
                val scope = argument as CoroutineScope
                // The nested job is a child of the scope's job, so cancelling the scope also
                // cancels work launched in the block's context.
                val nested = Job(scope.coroutineContext.job)
                try {
                    (param1 as suspend (w0_2) -> Any?)(w0_2(channel, scope.coroutineContext + nested))
                    // complete lets the nested job finish once its children finish; join below
                    // waits for that.
                    nested.complete()
                    // The block may return normally while the parent has been cancelled; the
                    // channel is then given the parent's cancellation exception.
                    if (scope.coroutineContext.job.isCancelled) {
                        channel.a(scope.coroutineContext.job.getCancellationException())
                    }
                } catch (cause: Throwable) {
                    nested.cancel("Exception thrown while reading from channel", cause)
                    k0.c(channel, cause)
                } finally {
                    // Waits for every coroutine started in the nested job to finish or be
                    // cancelled, on every path.
                    nested.join()
                }
                Unit
            }

            // Runs the writer block on a child job of the scope
            else -> {
                // Handles every caseIndex other than 0 to 15, including negative values, with the
                // same child-job pattern as case 15.
                val channel = param2 as io.ktor.utils.io.m_2
                val scope = argument as CoroutineScope
                val nested = Job(scope.coroutineContext.job)
                try {
                    (param1 as suspend (y0) -> Any?)(y0(channel, scope.coroutineContext + nested))
                    nested.complete()
                    if (scope.coroutineContext.job.isCancelled) {
                        channel.a(scope.coroutineContext.job.getCancellationException())
                    }
                } catch (cause: Throwable) {
                    nested.cancel("Exception thrown while writing to channel", cause)
                    // Unlike the reader branch, the failure goes straight to channel.a.
                    channel.a(cause)
                } finally {
                    // The join comes first, so the channel is finished only after all work in the
                    // nested job has stopped.
                    nested.join()
                    // Failures while closing the channel are ignored
                    runCatching { channel.g() }
                }
                Unit
            }
        }
    }
}
