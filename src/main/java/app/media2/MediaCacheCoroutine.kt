/*
 * Packs many unrelated suspending bodies into one function object: the private constructor stores
 * a case number and up to three captured values, the public constructors place their arguments
 * into those slots, and invoke dispatches on the case number to a private method that casts the
 * slots back to the types it needs. The cases include sending an element and wrapping the outcome,
 * collecting a stream until its own collector aborts, and showing a VAST ad or reporting why its
 * media file is missing. Others emit a view's visibility every 500 ms, time out a request, and
 * find, reuse or start a media download and then correct its stored MIME type. Instances share no
 * state, so whichever constructor is used must put each value in the slot the chosen case reads.
 */
package app.media2

import adcallbacks.ShowResultHandler
import android.graphics.Rect
import android.net.Uri
import android.os.StatFs
import android.view.View
import coil.target.GenericViewTarget
import com.google.android.gms.internal.ads.a12
import com.google.android.gms.internal.ads.s40
import com.google.android.gms.internal.ads.t01
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.ilrd.IlrdEventsRepository
import com.moloco.sdk.internal.m0_2
import com.moloco.sdk.internal.publisher.c1_2
import com.moloco.sdk.internal.publisher.i1_2
import com.moloco.sdk.internal.services.x_2
import com.moloco.sdk.publisher.createAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.f1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.r0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import downloads.DownloadLimit
import engine.EngineKeys
import filechecks.FileChecks
import flowtools.StreamTools
import imageloading.ExecuteBlock
import imageloading.ImageLoaderImpl
import imagerequests.ImageRequestSpec
import imageviews.ViewRequests
import io.bidmachine.rendering.model.z0
import io.bidmachine.util.cache.o_2
import io.bidmachine.util.cache.p_2
import io.bidmachine.util.download.c_2
import io.ktor.utils.io.k0
import io.ktor.utils.io.t0_2
import io.ktor.utils.io.w0_2
import io.ktor.utils.io.y0
import java.io.File
import java.io.FileInputStream
import java.io.RandomAccessFile
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import mainthread.MainDispatcherHolder
import org.json.JSONObject
import pools.BufferPool
import requests.RequestData
import streamimpl.AbortCollection
import streamimpl.ChannelStream
import streams.MutableSharedStream
import streams.Stream
import streams.StreamCollector
import streams.WhileCollector
import streams.awaitFirst
import streams.collectEach
import streams.emitAllFrom
import streams.producerStream
import tasks.Awaitable
import tasks.Task
import tasks.TaskScope
import tasks.cancelJob
import tasks.cancelWith
import tasks.cancellation
import tasks.checkActive
import tasks.pause
import tasks.runWithin
import tasks.startDeferred
import tasks.startJob
import timeouts.RequestTimeoutException
import timeouts.TimeoutCapability
import timeouts.TimeoutLog
import timeouts.TimeoutSettings
import transfers.Transfer
import urlformat.UrlWriter

/**
 * Suspending body shared by several callers: [caseIndex] picks the body to run and
 * [argumentA], [argumentB] and [argumentC] hold the values it captured.
 */
class MediaCacheCoroutine private constructor(
    private val caseIndex: Int,
    private val argumentA: Any?,
    private val argumentB: Any?,
    private val argumentC: Any?
) : suspend (Any?) -> Any? {

    /**
     * Selects case 14 (cacheMediaUri), which reads the repository from argumentB, the request from
     * argumentC and the extra value from argumentA.
     */
    constructor(repository: io.bidmachine.rendering.internal.repository.m_2, request: z0, extra: Any?) :
        this(14, extra, repository, request)

    /**
     * Selects case 1 (collectWhileActive), which reads the stream from argumentB and the transform
     * from argumentC.
     */
    constructor(stream: Stream, transform: suspend (StreamCollector, Any?) -> Any?) :
        this(1, null, stream, transform)

    /**
     * Selects case 0 (sendElement), which sends argumentB (the element) through argumentC (the
     * port).
     */
    constructor(port: SendPort, element: Any?) : this(0, null, element, port)

    /**
     * Fills only argumentC, so it suits cases that read nothing else, such as 2 (runLocked) and 6
     * (emitVisibility).
     */
    constructor(captured: Any?, caseIndex: Int) : this(caseIndex, null, null, captured)

    /**
     * Leaves argumentA null, so it suits cases that read only argumentB and argumentC.
     */
    constructor(second: Any?, third: Any?, caseIndex: Int) : this(caseIndex, null, second, third)

    /**
     * Fills all three slots, as needed by cases such as 3, 5 and 18 that also read argumentA.
     */
    constructor(first: Any?, second: Any?, third: Any?, caseIndex: Int) : this(caseIndex, first, second, third)

    /**
     * The invoke argument is used only by cases that take a scope or collector, and it is cast to
     * the type that case expects, so a wrong type throws ClassCastException. Any case number
     * outside 0 to 20 falls through to copyToFile.
     */
    override suspend fun invoke(argument: Any?): Any? = when (caseIndex) {
        0 -> sendElement()
        1 -> collectWhileActive(argument as StreamCollector)
        2 -> runLocked()
        3 -> awaitShowAndHide()
        4 -> launchAndCollect(argument as TaskScope)
        5 -> showVastAd()
        6 -> emitVisibility(argument as StreamCollector)
        7 -> collectVisibility(argument as ProduceScope)
        8 -> forwardMraidCommand()
        9 -> renderStatic()
        10 -> resolveAd()
        11 -> receiveInto(argument as y0)
        12 -> timeOutRequest()
        13 -> collectChannel(argument as TaskScope)
        14 -> cacheMediaUri()
        15 -> loadAndIndexMedia()
        16 -> updateMimeType(argument as io.bidmachine.util.download.b_2)
        17 -> resolveMediaFile()
        18 -> downloadUrl()
        19 -> executeImageRequest(argument as TaskScope)
        20 -> pumpChannel(argument as y0)
        else -> copyToFile(argument as w0_2)
    }

    /**
     * The outcome of send is caught rather than thrown: on failure the caller gets a SendResult
     * holding a ClosedResult with the exception, and on success one holding Unit.
     */
    private suspend fun sendElement(): SendResult {
        val outcome = runCatching { (argumentC as SendPort).send(argumentB) }
        val value: Any = if (outcome.isFailure) ClosedResult(outcome.exceptionOrNull()) else Unit
        return SendResult(value)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun collectWhileActive(collector: StreamCollector): Any? {
        // Wraps the transform and the downstream collector so that the transform can stop the
        // collection early by raising AbortCollection.
        val whileCollector = WhileCollector(argumentC as suspend (StreamCollector, Any?) -> Any?, collector)
        try {
            (argumentB as Stream).collect(whileCollector)
        } catch (abort: AbortCollection) {
            // only the abort raised by this collector ends the collection quietly
            if (abort.owner !== whileCollector) {
                // An abort owned by a different collector, such as a nested one, is rethrown so
                // that its own owner can handle it.
                throw abort
            }
            // After its own abort ends the collection, checkActive is run against the current
            // coroutine context before Unit is returned.
            checkActive(coroutineContext)
        }
        return Unit
    }

    private suspend fun runLocked(): Any? {
        val repository = argumentC as IlrdEventsRepository
        val lock = repository.q
        // The lock is taken before IlrdEventsRepository.b runs and is released in finally, so an
        // exception thrown by b does not leave it held.
        lock.lock()
        try {
            IlrdEventsRepository.b(repository)
        } finally {
            lock.unlock(null)
        }
        return Unit
    }

    private suspend fun awaitShowAndHide(): Any? {
        val adUnitId = (argumentC as c1_2).e
        val listener = argumentB as i1_2?
        val ad = argumentA as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.n_2
        // Suspends until awaitFirst on ad.l() completes, then reports through listener.c. The
        // second wait and onAdHidden follow, so the two callbacks always fire in this order. A
        // null listener skips both callbacks but not the waits.
        awaitFirst(ad.l(), com.moloco.sdk.internal.publisher.l0_2(2, null, 2))
        listener?.c(createAdInfo(adUnitId), null)
        awaitFirst(ad.l(), com.moloco.sdk.internal.publisher.l0_2(2, null, 3))
        listener?.onAdHidden(createAdInfo(adUnitId))
        return Unit
    }

    private suspend fun launchAndCollect(scope: TaskScope): Any? {
        val loader = argumentC as android.support.v4.media.f
        val renderer = argumentB as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.k
        // The three jobs get the same renderer and loader and differ only in their last argument.
        // They are started before the events are collected, so they run alongside the collection.
        val jobs = listOf(
            startJob(scope, block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j(renderer, loader, null, 0)),
            startJob(scope, block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j(renderer, loader, null, 1)),
            startJob(scope, block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j(renderer, loader, null, 2))
        )
        val events = renderer.f.d
        // Each event from renderer.f.d is handled by a t01 that is given the list of started jobs.
        collectEach(events, t01(jobs, renderer, null, 9, false))
        return Unit
    }

    private suspend fun showVastAd(): Any? {
        val listener = argumentB as com.moloco.sdk.internal.publisher.z0
        val ad = argumentA as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.q_2
        val showing = ad.h
        val recorder = ad.e
        val context = ad.b
        val loader = ad.g
        // An l0_2 load result is reported to listener.a and stops the show. Only an m0_2 result
        // supplies the media to play.
        val media = when (val loadResult = loader.h) {
            is com.moloco.sdk.internal.l0_2 -> {
                listener.a(loadResult.a as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2)
                return Unit
            }
            is m0_2 -> loadResult.a as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a_2
        }
        // When the media file is missing, diagnostics are gathered, logged and recorded as an
        // event, an error is reported, and the method returns without showing.
        if (!media.a.b.exists()) {
            MolocoLogger.info("VastFullscreenAdImpl", "VAST ad media file does not exist")
            val mediaFile = media.a.b
            val cacheDir = context.cacheDir
            val storage = try {
                // StatFs is queried on the parent of cacheDir, or on cacheDir itself when it has
                // no parent. Any exception leaves storage null, and then the storage bucket is
                // null too.
                val path = cacheDir.parent ?: cacheDir.absolutePath
                val stats = StatFs(path)
                com.moloco.sdk.internal.utils.c_2(stats.availableBytes, stats.totalBytes)
            } catch (e: Exception) {
                null
            }
            // share of the storage already used
            val storageBucket = if (storage != null) {
                val total = storage.b
                // For example, total 200 with 60 available gives (140 * 100 / 200) = 70, which is
                // "medium". A total of zero gives null instead of dividing by zero.
                val usedPercent = if (total > 0L) ((total - storage.a) * 100 / total).toInt() else null
                when {
                    usedPercent == null -> null
                    usedPercent < 50 -> "low"
                    usedPercent < 75 -> "medium"
                    else -> "high"
                }
            } else {
                null
            }
            val externalCacheDir = context.externalCacheDir
            val absolutePath = mediaFile.absolutePath
            val cacheLocationType = when {
                // The external cache directory is checked first and matching is case-sensitive. A
                // path under neither cache directory gives null.
                externalCacheDir != null && absolutePath.startsWith(externalCacheDir.absolutePath, false) -> "external"
                absolutePath.startsWith(context.cacheDir.absolutePath, false) -> "internal"
                else -> null
            }
            val parentFile = mediaFile.parentFile
            val loadedMedia = (loader.h as? m0_2)?.a
                as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a_2?
            val downloadPercent = if (loadedMedia != null) {
                // The download status is looked up by loadedMedia.a.d. A c_2 status counts as 100,
                // an e status gives a percentage from its progress, and a d_2 status gives null.
                when (val status = loader.d.c.a(loadedMedia.a.d)) {
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.c_2 -> 100
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.e -> {
                        val progress = status.b
                        // For example, progress 50 of 200 gives 25. A zero total gives null.
                        if (progress.b > 0L) (progress.a * 100 / progress.b).toInt() else null
                    }
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.d_2 -> null
                }
            } else {
                null
            }
            // For example, 33 gives "0-33", 34 gives "34-66", 99 gives "67-99", and 100 or more
            // gives "100".
            val downloadBucket = when {
                downloadPercent == null -> null
                downloadPercent <= 33 -> "0-33"
                downloadPercent <= 66 -> "34-66"
                downloadPercent < 100 -> "67-99"
                else -> "100"
            }
            MolocoLogger.info(
                "VastFullscreenAdImpl",
                """
                    ACM Event: vast_show_file_not_exists
                    - storage_bucket_at_show: $storageBucket
                    - storage_bucket_at_load: ${loader.m}
                    - download_bucket_at_show: $downloadBucket
                    - cache_location_type: $cacheLocationType
                    - cache_dir_exists: ${parentFile != null && parentFile.exists()}
                """.trimIndent()
            )
            // loader.l is passed to recorder.b only when it is present.
            val timer = loader.l
            if (timer != null) {
                recorder.b(timer)
            }
            val event = com.moloco.sdk.acm.e("vast_show_file_not_exists")
            // cache_dir_exists is always attached, while every other attribute is added only when
            // its value is non-null.
            event.a("cache_dir_exists", (parentFile != null && parentFile.exists()).toString())
            if (storageBucket != null) {
                event.a("storage_bucket_at_show", storageBucket)
            }
            val loadBucket = loader.m
            if (loadBucket != null) {
                event.a("storage_bucket_at_load", loadBucket)
            }
            if (downloadBucket != null) {
                event.a("download_bucket_at_show", downloadBucket)
            }
            if (cacheLocationType != null) {
                event.a("cache_location_type", cacheLocationType)
            }
            recorder.a(event)
            listener.a(
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.l_2.VAST_AD_EXOPLAYER_SET_MEDIA_FILE_NOT_EXISTS_ERROR
            )
            return Unit
        }
        // Because of the finally block, showing.update(null, false) runs even if showing throws or
        // is cancelled.
        try {
            val renderer = argumentC as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.p_2
            val onClose = com.moloco.sdk.internal.publisher.nativead.b_2(
                0,
                ad,
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.q_2::class.java,
                "onClose",
                "onClose()V",
                0,
                5
            )
            val options = ad.d
            val configText = ad.c.f
            val events = ad.e
            val onResult = ShowResultHandler(2, ad, listener)
            // These static VastActivity fields are assigned before runWithin starts r0_2 on the
            // main dispatcher.
            VastActivity.q = options
            VastActivity.o = onClose
            VastActivity.r = events
            runWithin(MainDispatcherHolder.dispatcher, r0_2(media, renderer, onResult, context, configText, null, 2))
        } finally {
            showing.update(null, false)
        }
        return Unit
    }

    /**
     * Loops until it is cancelled or emit fails. Every 500 ms it emits true only if the view is
     * shown and part of it is visible on screen. The same Rect is reused for each check.
     */
    private suspend fun emitVisibility(collector: StreamCollector): Nothing {
        val view = argumentC as View
        val rect = Rect(0, 0, 0, 0)
        while (true) {
            collector.emit(view.isShown && view.getGlobalVisibleRect(rect))
            pause(500L)
        }
    }

    private suspend fun collectVisibility(scope: ProduceScope): Any? {
        val view = argumentB as View
        // Builds a producer stream from w_2 over the view and prepares it with
        // StreamTools.prepare. Each value is then handled by a t_2 built from the view, the scope
        // and the u_2 in argumentC.
        val visibility = StreamTools.prepare(
            producerStream(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.w_2(view, null, 0))
        )
        collectEach(
            visibility,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.t_2(
                view,
                scope,
                argumentC as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.u_2,
                null
            )
        )
        return Unit
    }

    private suspend fun forwardMraidCommand(): Any? {
        val bridge = argumentC as a12
        // The command is taken from the m0_2 wrapper and emitted to the shared stream before the
        // bridge is told the native call is complete. JSONObject.quote turns command.a into a
        // quoted, escaped string literal.
        val command = (argumentB as m0_2).a as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.w_2
        (bridge.d as MutableSharedStream).emit(command)
        bridge.e("mraidbridge.nativeCallComplete(" + JSONObject.quote(command.a) + ")")
        return Unit
    }

    private suspend fun renderStatic(): Any? {
        // Passes the string in argumentB and the model in argumentC, together with renderer.d and
        // renderer.k, to a on renderer.c.
        val renderer = argumentA as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.d_2
        (renderer.c as x_2).a(
            argumentB as String,
            argumentC as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.model.a_2,
            renderer.d,
            renderer.k
        )
        return Unit
    }

    private suspend fun resolveAd(): Any? {
        // A null argumentB returns null at once. If loader.d throws any Exception, the current
        // value is returned unchanged.
        val current = argumentB as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.t0_2? ?: return null
        val source = argumentC as f1_2
        return try {
            val loader = source.d
            val markup = source.c?.d?.b
            loader.d(current, markup) as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.t0_2
        } catch (e: Exception) {
            current
        }
    }

    private suspend fun receiveInto(scope: y0): Any? {
        val transfer = argumentC as Transfer
        try {
            // Uses Long.MAX_VALUE as the limit. A cancellation cancels the transfer with the same
            // exception and is rethrown. Any other failure cancels the transfer with a "Receive
            // failed" cancellation that wraps the cause, and the original is rethrown.
            k0.e(argumentB as io.ktor.utils.io.t_2, scope.b, Long.MAX_VALUE)
            return Unit
        } catch (e: CancellationException) {
            cancelWith(transfer, e)
            throw e
        } catch (e: Throwable) {
            cancelWith(transfer, cancellation("Receive failed", e))
            throw e
        }
    }

    private suspend fun timeOutRequest(): Any? {
        val request = argumentB as RequestData
        // Waits the number of milliseconds in argumentA before failing the task. If the task ends
        // first and this coroutine is cancelled with it, pause does not return.
        pause(argumentA as Long)
        val url = request.url
        // The URL is normalized before it is written into the message, so the text reflects the
        // normalized form.
        url.normalize()
        val builder = StringBuilder(256)
        UrlWriter.appendUrl(url, builder)
        // The configured timeout is taken from the request's capabilities when they exist, and is
        // null otherwise, in which case the exception gets a null timeout.
        val capabilities = request.attributes.getOrNull(EngineKeys.capabilities) as Map<*, *>?
        val settings = capabilities?.get(TimeoutCapability.instance) as TimeoutSettings?
        val error: Throwable = RequestTimeoutException(builder.toString(), settings?.requestTimeoutMillis, null)
        val logger = TimeoutLog.logger
        if (logger.isTraceEnabled()) {
            logger.trace("Request timeout: $url")
        }
        // Cancels the task in argumentC with the exception's message and the exception itself as
        // the cause.
        cancelJob(argumentC as Task, error.message!!, error)
        return Unit
    }

    private suspend fun collectChannel(scope: TaskScope): Any? {
        // The channel is produced within the given scope, and all of its elements are forwarded to
        // the collector in argumentB.
        val channel = (argumentC as ChannelStream).produce(scope)
        emitAllFrom(argumentB as StreamCollector, channel, true)
        return Unit
    }

    /**
     * On success the file is indexed through o_2.g with argumentA, and its Uri is returned.
     * Indexing is skipped, but the result is still a success, when repository.d.value is null.
     */
    private suspend fun cacheMediaUri(): Any? {
        val repository = argumentB as io.bidmachine.rendering.internal.repository.m_2
        val result = repository.d(argumentC as z0)
        val file = result.getOrNull() as File?
        val outcome: Result<Uri> = if (file != null) {
            (repository.d.value as o_2?)?.g(file, argumentA)
            Result.success(Uri.fromFile(file))
        } else {
            // A failure without an exception of its own still yields a failed Result, carrying a
            // generic "Unknown error".
            Result.failure(result.exceptionOrNull() ?: Exception("Unknown error"))
        }
        return outcome
    }

    /**
     * Loads a file for the URL list in argumentC and returns that same result whichever branch
     * runs.
     */
    private suspend fun loadAndIndexMedia(): Any? {
        val cache = argumentB as o_2
        val result = o_2.a(cache, argumentC as List<*>)
        val file = result.getOrNull() as File?
        if (file != null) {
            val store = cache.h
            // A file that fails FileChecks.check is passed to store.b. One that passes is handed
            // to u_2 (case 13) on the context from index.a.a().
            if (!FileChecks.check(file)) {
                (store.value as io.bidmachine.util.cache.q_2).b(file)
            } else {
                val index = store.value as io.bidmachine.util.cache.q_2
                runWithin(
                    index.a.a(),
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.u_2(index, file, null, 13)
                )
            }
        }
        return result
    }

    /**
     * Rewrites the stored record for the downloaded file, if one exists, with a corrected MIME
     * type and the sizes from the entry and the download. With no record, nothing is written.
     */
    private suspend fun updateMimeType(download: io.bidmachine.util.download.b_2): Any? {
        val store = (argumentB as o_2).h
        val entry = argumentC as io.bidmachine.util.cache.e
        var declaredType = entry.c
        val record = (store.value as io.bidmachine.util.cache.q_2).c(download.b) as p_2?
        if (record != null) {
            var mimeType: String? = record.b
            // a stored video or image type wins, then a declared one, else the file header decides
            val storedMajor = majorType(mimeType)
            if (storedMajor != "video" && storedMajor != "image") {
                val declaredMajor = majorType(declaredType)
                if (declaredMajor != "video" && declaredMajor != "image") {
                    declaredType = detectMimeType(download.b)
                }
                mimeType = declaredType
            }
            (store.value as io.bidmachine.util.cache.q_2)
                .e(p_2.a(record, mimeType, 0L, entry.b, download.a, null, 205))
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun resolveMediaFile(): Any? {
        // Resolution order: an empty list fails, then an existing cached file is used, then a
        // running download is reused, and only then is a new download started.
        val urls = argumentB as List<String>
        val cache = argumentC as o_2
        if (urls.isEmpty()) {
            return Result.failure<File>(Exception("Url list is empty"))
        }
        val settings = cache.g
        // URLs are tried in list order. The first one whose mapped file exists and is not empty
        // wins, so a zero-length leftover is ignored.
        val cached = urls.asSequence()
            .map(io.bidmachine.l_2(cache, 3))
            .firstOrNull {
                val file = (it as Pair<*, *>).second as File
                file.exists() && file.length() > 0L
            } as Pair<*, *>?
        if (cached != null) {
            cache.e.d("MediaFileCacheManager", io.bidmachine.p_2(cached, 23))
            return Result.success(cached.second)
        }
        // reuse a download that is already running for one of the urls
        var running: c_2? = null
        // Looks for a running download of each URL under the downloads.h lock. URLs for which
        // cache.f returns no file are skipped, and the first hit ends the search.
        for (url in urls) {
            val file = cache.f(url) ?: continue
            val downloads = cache.b
            running = synchronized(downloads.h) {
                (downloads.i as LinkedHashMap<*, *>)[io.bidmachine.util.download.e(url, file.path)] as c_2?
            }
            if (running != null) {
                break
            }
        }
        if (running != null) {
            return cache.c(running, null)
        }
        // When settings.a.b is set, the condition is logged and cache.d(settings) runs before an
        // entry is chosen.
        if (settings.a.b) {
            cache.e.d("MediaFileCacheManager", io.bidmachine.util.cache.h.i)
            cache.d(settings)
        }
        val entry = runWithin(
            cache.d.a(),
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.n_2(cache, settings, urls, null)
        ) as io.bidmachine.util.cache.e
        val url = entry.a
        val file = cache.f(url)
        // Parent directories are created before the file is used. A null file skips this and then
        // fails.
        file?.parentFile?.mkdirs()
        if (file == null) {
            return Result.failure<File>(Exception("Can't create file for media file by url ($url)"))
        }
        val downloads = cache.b
        val limit = DownloadLimit(settings.b.b)
        // The map is checked again under the lock because another caller may have registered a
        // download for the same key since the earlier search. If so, that job is reused instead of
        // starting a duplicate.
        val job = synchronized(downloads.h) {
            val key = io.bidmachine.util.download.e(url, file.path)
            val jobs = downloads.i as LinkedHashMap<Any?, Any?>
            val existing = jobs[key] as c_2?
            if (existing != null) {
                (downloads.d as io.bidmachine.util.log.b_2)
                    .d("DownloadManager", io.bidmachine.rendering.internal.event.j(url, 5))
                existing
            } else {
                val started = c_2(
                    url,
                    startDeferred(
                        (downloads.f as Lazy<*>).value as TaskScope,
                        block = r0_2(downloads, url, file, limit, key, null, 6)
                    )
                )
                // The new job is registered before the lock is released, so later callers find it
                // and reuse it.
                jobs[key] = started
                started
            }
        }
        // The job goes to cache.c together with a case 16 continuation, which corrects the stored
        // MIME type once the download produces a file.
        return cache.c(job, MediaCacheCoroutine(cache, entry, 16))
    }

    private suspend fun downloadUrl(): Any? {
        val downloads = argumentA as s40
        (downloads.j as Awaitable).await()
        val downloader = (downloads.g as Lazy<*>).value as io.bidmachine.util.download.j
        return downloader.b(argumentB as String, argumentC as DownloadLimit)
    }

    private suspend fun executeImageRequest(scope: TaskScope): Any? {
        val request = argumentB as ImageRequestSpec
        // The request runs on the immediate main dispatcher. For a view target, the view's request
        // manager is cleared after the work starts and before the result is awaited.
        val deferred = startDeferred(
            scope,
            MainDispatcherHolder.dispatcher.immediate,
            ExecuteBlock(argumentC as ImageLoaderImpl, request, null, 1)
        )
        val target = request.target
        if (target is GenericViewTarget) {
            ViewRequests.managerFor(target.e()).clear()
        }
        return deferred.await()
    }

    private suspend fun pumpChannel(scope: y0): Any? {
        // Runs q_2 over the channel in argumentC with the buffer pool in argumentB and the limit
        // 8193, then calls g on scope.b.
        io.ktor.utils.io.q_2(argumentC as t0_2, argumentB as BufferPool, scope.b, 8193L).d(true)
        scope.b.g()
        return Unit
    }

    private suspend fun copyToFile(scope: w0_2): Any? {
        // Sets the file's length to the value returned by k0.f. With "rw" mode the file is created
        // if missing, and use closes it even on failure.
        RandomAccessFile(argumentC as File, "rw").use { file ->
            file.setLength(k0.f(scope.b, file.channel, Long.MAX_VALUE))
        }
        return Unit
    }

    /**
     * For example, "video/mp4" gives "video", a type with no slash gives null, and "/x" gives an
     * empty string.
     */
    private fun majorType(type: String?): String? {
        if (type == null) {
            return null
        }
        val slash = type.indexOf('/')
        return if (slash == -1) null else type.substring(0, slash)
    }

    private fun detectMimeType(file: File): String {
        // Reads at most 16 bytes. If the read fails or yields fewer than 4 bytes, the generic type
        // is returned.
        var header = ByteArray(16)
        var read = -1
        try {
            read = FileInputStream(file).use { it.read(header) }
        } catch (e: Exception) {
            // an unreadable file keeps the generic type
        }
        var mimeType = "application/octet-stream"
        if (read >= 4) {
            if (read < 16) {
                // The header is trimmed to the bytes actually read, so the pattern checks never
                // see unread zero bytes.
                header = header.copyOf(read)
            }
            // The checks are tried in order and the first match wins. Two pairs of branches share
            // the same w prefix and are told apart only by their v check, so those v checks must
            // stay with them.
            mimeType = when {
                io.bidmachine.util.q_2.w(header, 255, 216, 255) -> "image/jpeg"
                io.bidmachine.util.q_2.w(header, 137, 80, 78, 71) -> "image/png"
                io.bidmachine.util.q_2.w(header, 71, 73, 70) -> "image/gif"
                io.bidmachine.util.q_2.w(header, 82, 73, 70, 70) &&
                    io.bidmachine.util.q_2.v(header, 87, 69, 66, 80) -> "image/webp"
                io.bidmachine.util.q_2.w(header, 0, 0, 0, 24, 102, 116, 121, 112, 109, 112, 52) ||
                    io.bidmachine.util.q_2.w(header, 0, 0, 0, 32, 102, 116, 121, 112, 109, 112, 52) -> "video/mp4"
                io.bidmachine.util.q_2.w(header, 26, 69, 223, 163) -> "video/webm"
                io.bidmachine.util.q_2.w(header, 82, 73, 70, 70) &&
                    io.bidmachine.util.q_2.v(header, 65, 86, 73, 32) -> "video/avi"
                io.bidmachine.util.q_2.w(header, 73, 68, 51) ||
                    io.bidmachine.util.q_2.w(header, 255, 251) ||
                    io.bidmachine.util.q_2.w(header, 255, 243) -> "audio/mpeg"
                io.bidmachine.util.q_2.w(header, 37, 80, 68, 70) -> "application/pdf"
                io.bidmachine.util.q_2.w(header, 80, 75, 3, 4) ||
                    io.bidmachine.util.q_2.w(header, 80, 75, 5, 6) ||
                    io.bidmachine.util.q_2.w(header, 80, 75, 7, 8) -> "application/zip"
                else -> "application/octet-stream"
            }
        }
        return mimeType
    }
}
