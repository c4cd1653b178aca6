/*
 * Runs one of several tasks, selected by b, on five untyped values. run casts c through g to the
 * types the chosen branch expects, so a caller must pass them in that branch's order and types or
 * a ClassCastException is thrown. Branch 0 releases an audio track and lowers a pending-release
 * count shared through DefaultAudioSink under its lock. Branches 8 and 9 build MRAID views and
 * report failures to a load callback, branch 10 fills device-id signals, and branch 13 links two
 * futures. The default branch fetches JSON and then signals a waiting thread, while the other
 * branches forward their values to static methods.
 */
package androidx.media3.exoplayer.audio

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.media.AudioTrack
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.media3.common.util.ConditionVariable
import callbacks.LoadCallbackHolder
import charsets.Encodings
import codec.Base64Codec
import com.applovin.impl.d1_2
import com.applovin.impl.m2_2
import com.applovin.impl.y8
import com.applovin.impl.z2_2
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.unity.MaxUnityAdManager
import com.applovin.sdk.AppLovinAd
import com.chartboost.sdk.callbacks.StartCallback
import com.chartboost.sdk.events.ChartboostError
import com.chartboost.sdk.impl.b4_2
import com.google.common.util.concurrent.ListenableFuture
import com.inmobi.media.l2_2
import com.inmobi.media.q2_2
import com.inmobi.media.r2_2
import com.moloco.sdk.internal.publisher.f0
import com.vungle.ads.internal.downloader.Downloader
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor
import com.vungle.ads.internal.load.MraidJsLoader
import com.vungle.ads.internal.model.AdPayload
import com.vungle.ads.internal.util.PathProvider
import events.AudioEventRunnable
import futures.CancellableState
import futures.ChainedFuture
import futures.FutureResultSetter
import futures.FutureState
import app.util.SdkHelpers
import io.bidmachine.AdProcessCallback
import io.bidmachine.c2_2
import io.bidmachine.v1_2
import io.bidmachine.x_2
import io.bidmachine.iab.mraid.o_2
import io.bidmachine.internal.o0
import io.bidmachine.internal.w0_2
import io.bidmachine.protobuf.InitRequest
import io.bidmachine.protobuf.sdk.MaskedSignals
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

// Runs one of several tasks, chosen by [b], on the captured values c..g.
class i_2(
    val c: Any?,
    val d: Any?,
    val e: Any?,
    val f: Any?,
    val g: Any?,
    val b: Int
) : Runnable {
    override fun run() {
        // Any b outside 0 to 13 falls to the default branch, so an unlisted code makes run try to
        // cast c to URL and open a connection.
        when (b) {
            0 -> { // Releases the audio track, notifies the listener and stops the release executor once nothing is pending
                val audioTrack = c as AudioTrack
                // The listener may be null; then no event is posted, but the track is still
                // released and the shared count is still lowered.
                val eventDispatcher = d as AudioSink.Listener?
                val eventHandler = e as Handler
                val audioTrackConfig = f as AudioSink.AudioTrackConfig
                val releasedConditionVariable = g as ConditionVariable
                // Cleanup sits in finally, so the waiter is woken and the count is lowered even if
                // flush or release throws; otherwise the count would never reach zero and the
                // executor would never be shut down.
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    if (eventDispatcher != null) {
                        val looper = eventHandler.looper
                        // The event is posted only while the handler's looper thread is alive, so
                        // a dead thread is skipped rather than sent a message.
                        if (looper.thread.isAlive) {
                            eventHandler.post(
                                AudioEventRunnable (
                                    6,
                                    eventDispatcher,
                                    audioTrackConfig
                                )
                            )
                        }
                    }
                    // Opening the condition variable wakes any thread blocked on it, which then
                    // knows this track has been released.
                    releasedConditionVariable.open()
                    // The lock makes the decrement and the shutdown check one step, so two
                    // releases finishing together each see their own count; for example, 2 becomes
                    // 1 and nothing happens, then the next release makes it 0 and shuts the
                    // executor down.
                    synchronized(DefaultAudioSink.releaseExecutorLock) {
                        val i = DefaultAudioSink.pendingReleaseCount - 1
                        DefaultAudioSink.pendingReleaseCount = i
                        if (i == 0) {
                            // The !! assumes an executor is set whenever the count reaches zero,
                            // and afterwards the field stays null until it is assigned again.
                            DefaultAudioSink.releaseExecutor!!.shutdown()
                            DefaultAudioSink.releaseExecutor = null
                        }
                    }
                }
            }
            1 -> {
                // Each value is cast and all five are passed in order to a static method; branches
                // 2 to 7, 11 and 12 follow the same pattern with their own types.
                d1_2.b(c as d1_2, d as View, e as FrameLayout, f as ViewTreeObserver, g as y8)
            }
            2 -> {
                m2_2.d(c as m2_2, d as Lifecycle, e as AppLovinAd, f as ViewGroup?, g as Activity?)
            }
            3 -> {
                // f is cast to a nullable Activity, so a null Activity is passed on as it is, as
                // in branch 2.
                MediationServiceImpl.h(c as MediationServiceImpl, d as z2_2, e as com.applovin.impl.mediation.h, f as Activity?, g as com.applovin.impl.mediation.ads.a_2.a_3)
            }
            4 -> {
                // f is passed on without a cast, so a value of any type, or null, is accepted for
                // it.
                MaxUnityAdManager.d(c as MaxUnityAdManager, d as MaxAdFormat, e as String, f, g as String)
            }
            5 -> {
                MaxUnityAdManager.h(c as MaxUnityAdManager, d as MaxAdFormat, e as String, f as String, g as Point)
            }
            6 -> {
                MaxUnityAdManager.w(c as MaxUnityAdManager, d as MaxAdFormat, e as String, f as String, g as String)
            }
            7 -> {
                MraidJsLoader.a(c as MraidJsLoader.DownloadResultListener, d as AdPayload, e as PathProvider, f as Downloader, g as VungleThreadPoolExecutor)
            }
            8 -> { // Builds the MRAID banner view and loads the markup into it
                val mraidBannerData = c as io.bidmachine.ads.networks.mraid.d_2
                val cb = d as io.bidmachine.unified.f
                val bannerHolder = e as io.bidmachine.ads.networks.mraid.a_2
                val ctx = f as Context
                val markup = g as String
                try {
                    // All builder fields are filled from the banner data, the callback cb and the
                    // holder before y_2 receives the builder.
                    val builder = io.bidmachine.iab.mraid.MraidView.Builder()
                    builder.b = mraidBannerData.f_2
                    builder.k = mraidBannerData.g
                    builder.e = io.bidmachine.ads.networks.adaptiverendering.c_2(cb , 1)
                    builder.f = bannerHolder.c
                    builder.r = mraidBannerData.y(cb)
                    val createMraidView = io.bidmachine.iab.mraid.y_2(ctx, builder)
                    // The holder stores the view before the markup is loaded, so it already refers
                    // to the view if loading throws.
                    bannerHolder.b = createMraidView
                    createMraidView.p(markup)
                } catch (th: Throwable) {
                    // Any Throwable raised while building or loading is logged and then reported
                    // once, as a load failure naming the banner object, to the callback held by
                    // cb.
                    io.bidmachine.core.a_2.i(th)
                    ((cb as LoadCallbackHolder).callback as AdProcessCallback).processLoadFail(io.bidmachine.utils.a_2.e("Exception loading MRAID banner object", th))
                }
            }
            9 -> { // Builds the MRAID fullscreen view and loads the markup into it
                val gamFullscreenHolder = c as io.bidmachine.ads.networks.gam.e
                val mraidBannerData = d as io.bidmachine.ads.networks.mraid.d_2
                val ctx = e as Context
                val cb = f as io.bidmachine.unified.h
                val markup = g as String
                try {
                    // The fullscreen wrapper is created first because its d field is given to the
                    // builder as e further down.
                    val createMraidFullscreen = o_2()
                    val builder = io.bidmachine.iab.mraid.MraidView.Builder(2)
                    builder.b = mraidBannerData.f_2
                    builder.k = mraidBannerData.g
                    builder.l = mraidBannerData.h
                    builder.n = mraidBannerData.d
                    // The wrapper's f combines the context, the callback and the holder's d as o0;
                    // that same o0 is also set as the builder's f.
                    createMraidFullscreen.f = io.bidmachine.ads.networks.mraid.c_2(ctx, cb, gamFullscreenHolder.d as o0)
                    builder.o = mraidBannerData.i
                    builder.p = mraidBannerData.j
                    builder.m = mraidBannerData.l
                    builder.d = mraidBannerData.k
                    builder.g = mraidBannerData.m
                    builder.h = mraidBannerData.n
                    builder.j = mraidBannerData.o
                    builder.f = gamFullscreenHolder.d as o0
                    builder.q = true
                    builder.r = mraidBannerData.y(cb)
                    builder.e = createMraidFullscreen.d
                    val createMraidView = io.bidmachine.iab.mraid.y_2(ctx, builder)
                    // The wrapper keeps the view and the holder keeps the wrapper before the
                    // markup loads, so both links exist even if loading fails.
                    createMraidFullscreen.e = createMraidView
                    gamFullscreenHolder.c = createMraidFullscreen
                    createMraidView.p(markup)
                } catch (th: Throwable) {
                    // As in the banner branch, failures are logged and reported once, here with a
                    // message naming the fullscreen object.
                    io.bidmachine.core.a_2.i(th)
                    ((cb as LoadCallbackHolder).callback as AdProcessCallback).processLoadFail(io.bidmachine.utils.a_2.e("Exception loading MRAID fullscreen object", th))
                }
            }
            10 -> { // Sends a zeroed IFA and puts the masked advertising id and IFV into the signals
                val deviceIdHolder = c as c2_2
                val initRequestBuilder = d as InitRequest.Builder
                val maskedSignalsBuilder = e as MaskedSignals.Builder
                val sessionMetadata = f as w0_2
                val sdkInitializer = g as v1_2
                // The stored id is passed to x_2.b first; the masked IFA below then reads x_2.a
                // with that same id.
                x_2.b(deviceIdHolder.a)
                initRequestBuilder.setIfa("00000000-0000-0000-0000-000000000000")
                // The id string becomes UTF-8 bytes, sessionMetadata.a transforms those bytes, and
                // the result is Base64-encoded before it is set.
                maskedSignalsBuilder.setIfa(Base64Codec.encode(sessionMetadata.a(SdkHelpers.stringToUtf8Bytes(x_2.a(deviceIdHolder.a)))))
                // The IFV read from sdkInitializer may be null; it is added to the signals only
                // when it is non-empty, otherwise only the IFA is set.
                val str = sdkInitializer.n_3.b as String?
                if (!TextUtils.isEmpty(str)) {
                    maskedSignalsBuilder.setIfv(Base64Codec.encode(sessionMetadata.a(SdkHelpers.stringToUtf8Bytes(str))))
                }
            }
            11 -> {
                b4_2.a(c as b4_2, d as String?, e as String?, f as StartCallback?, g as ChartboostError)
            }
            12 -> {
                q2_2.a(c as q2_2, d as l2_2, e as Handler, f as r2_2, g as WebView)
            }
            13 -> { // Hands the previous future on once the task is done, or cancels a task that has not run if the output was cancelled
                val self = c as ChainedFuture<*>
                val output = d as FutureResultSetter
                val nested = e as ListenableFuture<*>
                val delegate = f as ListenableFuture<*>
                val running = g as CancellableState
                // Checks run in order: if this chained future is already done, the nested future
                // is handed to output, and only otherwise is the delegate's cancellation examined.
                if (self.isDone()) {
                    output.setResult(nested)
                } else if (delegate.isCancelled()) {
                    // compareAndSet succeeds only while the state is still NOT_RUN, so
                    // cancellation applies only to a task that has not started, and a repeated
                    // call cannot cancel twice.
                    if (running.compareAndSet(FutureState.NOT_RUN, FutureState.CANCELLED)) {
                        // By the Future contract, cancel(false) does not interrupt a thread that
                        // is already running the task.
                        self.cancel(false)
                    }
                }
            }
            else -> { // Reads a JSON document, stores the value under the key and wakes the waiting thread
                val url = c as URL
                val result = d as Ref.ObjectRef<String>
                val key = e as String
                val lock = f as ReentrantLock
                val condition = g as Condition
                val conn = url.openConnection() as HttpURLConnection
                try {
                    val inputStreamReaderOnHttpURLConnection = conn.inputStream
                    val charset = Encodings.DEFAULT_CHARSET
                    // The response is decoded with the charset from Encodings through an
                    // 8192-character buffer, and f0.u is given that reader and returns the text
                    // parsed below.
                    val readText = f0.u(BufferedReader(InputStreamReader(inputStreamReaderOnHttpURLConnection, charset), 8192))
                    conn.inputStream.close()
                    val `object` = JSONObject(readText)
                    // optString returns a non-null string even for a missing key, so result is
                    // assigned whenever the JSON parses.
                    result.element = `object`.optString(key)
                } catch (e: Exception) {
                    // Read and JSON errors are only logged, with a fallback message when the
                    // exception has none, and result keeps its earlier value.
                    android.util.Log.d(SdkHelpers::class.java.getName(), e.message ?: "Error getting public key")
                } finally {
                    // The finally block disconnects and then signals whether reading succeeded or
                    // failed, so the thread waiting on condition is woken either way.
                    conn.disconnect()
                    lock.lock()
                    try {
                        // signal wakes one waiting thread and must be called while holding lock,
                        // which is why lock is taken first and released in the inner finally.
                        condition.signal()
                    } finally {
                        lock.unlock()
                    }
                }
            }
        }
    }
}
