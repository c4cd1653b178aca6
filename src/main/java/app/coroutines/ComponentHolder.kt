/*
 * Bundles unrelated components into one class whose behavior depends on the integer kind that each
 * constructor sets, together with up to five untyped slots. Each method casts the slots back to
 * the types its kind stored, so it only works on instances built by the matching constructor.
 * Stateful kinds include audio focus (kind 10, guarded by an AtomicBoolean flag), a
 * cancel-and-relaunch job slot (kind 2), a one-shot pending URL list (kind 5), timed-text cues
 * with sorted event times (kind 9) and daemon requests (kind 12), which the companion helpers
 * create and run.
 */
package app.coroutines

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Looper
import android.text.SpannableStringBuilder
import android.util.Base64

import com.facebook.FacebookRequestError
import com.facebook.i0
import com.google.android.gms.internal.ads.s40
import com.google.android.gms.internal.measurement.gb_2
import com.google.android.gms.internal.measurement.xd
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallationsApi
import com.google.protobuf.Internal
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.ilrd.IlrdEventsRepository
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.m1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.x_2

import app.adapter2.ComponentFactory
import app.adapter2.FormComponent
import app.adapter2.HostApp
import app.adapter2.InfoComponent
import app.adapter2.RequestHandler
import app.adapter2.StateStore
import app.adapter2.TaskExecutor

import app.backend.BackendRegistry
import app.collections.CollectionUtils
import app.concurrent.ActiveJob
import app.concurrent.Builders
import app.concurrent.JobImpl
import app.config.ConfigSource
import app.context.DispatcherContext
import app.daemon.DaemonCallback
import app.daemon.DaemonReceiver
import app.daemon.RequestSupplier
import app.daemon.ResponseConsumer
import app.daemon.service.DaemonServices
import app.factory.CachedProvider
import app.factory.ConfigFactory
import app.fetch.FetcherFactory
import app.function.TaskBlock
import app.inject.Factory
import app.inject.InstanceFactory
import app.inject.Provider
import app.map.Mapper
import app.provision.ValueProvider
import app.registry.ComponentLists
import app.runtime.EncodedPayload
import app.runtime.TransportContext
import app.runtime.TransportContextBase
import app.runtime.TransportRuntime
import app.runtime.inject.RuntimeFactory
import app.scheduler.DefaultScheduler
import app.scope.TaskScope
import app.sessions.ApplicationInfo
import app.sessions.EventLogger
import app.sessions.SessionPublisher
import app.sessions.TimeProvider
import app.store.EventStore
import app.sync.SynchronizationGuard
import app.transport.Encoding
import app.transport.Event
import app.transport.ScheduleCallback
import app.transport.Transformer
import app.transport.Transport
import app.util.Preconditions

import java.text.SimpleDateFormat
import java.util.Collections
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONException
import org.json.JSONObject

/**
 * Holds up to five values; [kind] selects which component this instance acts as.
 */
class ComponentHolder : Factory, ConfigFactory, io.bidmachine.media3.extractor.text.d_2, Transport, RuntimeFactory {

    /**
     * Set once by each constructor; createConfig and get branch on it. Kinds 0, 6 and 14, which
     * those branches handle, can only come from the six-argument constructor.
     */
    @JvmField
    val kind: Int

    /**
     * First slot; its type depends on kind, for example a nullable AudioManager for kind 10 or the
     * TaskScope for kinds 2 and 3.
     */
    @JvmField
    var primary: Any? = null

    /**
     * For kind 10 the focus-held flag, for kind 5 the pending URL list that is nulled after
     * sending, for kind 9 the sorted event-time array.
     */
    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    /**
     * For kind 2 the most recently launched job, replaced on every scheduleTask call; for kind 10
     * the listener used by the pre-API 26 focus calls.
     */
    @JvmField
    var quaternary: Any? = null

    /**
     * For kind 10 a lazy AudioFocusRequest; for kind 15 the app instance factory.
     */
    @JvmField
    var quinary: Any? = null

    constructor(context: Context) {
        kind = 10
        // Any failure leaves primary null; requestAudioFocus then returns false and
        // releaseAudioFocus does nothing.
        var manager: AudioManager? = null
        try {
            val applicationContext = context.applicationContext
            manager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        } catch (e: Throwable) {
        }
        primary = manager
        // Records whether focus is held; requestAudioFocus and releaseAudioFocus flip it with
        // compareAndSet so focus is not requested or abandoned twice.
        secondary = AtomicBoolean(false)
        tertiary = AtomicBoolean(false)
        quaternary = io.bidmachine.util.b_2()
        // Lazy, so the request object is only built when a focus call first reads it on API 26 or
        // later.
        quinary = lazy(io.bidmachine.p_2(this, 20))
    }

    /**
     * Kind 3 is the layout provideBidTokenData expects: secondary holds the repository it locks.
     */
    constructor(scope: TaskScope, context: Context, repository: IlrdEventsRepository, adapter: Internal.ListAdapter) {
        kind = 3
        primary = scope
        secondary = repository
        tertiary = lazy(com.moloco.sdk.internal.ilrd.o_2(adapter, context, this))
        // A Collections.synchronizedSet makes single add and remove calls thread-safe, but
        // iterating it still needs a lock on the set.
        quaternary = Collections.synchronizedSet(LinkedHashSet<Any?>())
    }

    /**
     * Kind 2 is the layout scheduleTask expects: primary is the launch scope, tertiary the name
     * logged on cancellation, and quaternary starts null, so the first call cancels nothing.
     */
    constructor(scope: TaskScope, reporter: com.moloco.sdk.internal.services.h, name: String?) {
        kind = 2
        primary = scope
        secondary = reporter
        tertiary = name
        quinary = SimpleDateFormat("HH:mm:ss")
    }

    constructor(source: ConfigSource, store: xd, handlers: HashMap<*, *>) {
        kind = 1
        primary = ConcurrentHashMap<Any, Any>()
        secondary = source
        tertiary = store
        quinary = handlers
        // The handler map must be non-empty; the check runs after the other slots are assigned but
        // before quaternary.
        Preconditions.checkArgument(!handlers.isEmpty())
        quaternary = gb_2.c
    }

    /**
     * All slots stay null, so any method that casts a slot to a non-null type fails on this kind.
     */
    constructor() {
        kind = 4
        primary = null
        secondary = null
        tertiary = null
        quaternary = null
        quinary = null
    }

    /**
     * Kind 5 is the layout sendPendingEvents expects; the time source and tracker come from
     * factory calls, not from the caller.
     */
    constructor(events: com.moloco.sdk.internal.services.events.c_2, pendingUrls: List<*>?, trackers: ArrayList<*>?) {
        kind = 5
        val timeSource: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.h =
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.j.a()
        val tracker: m1_2 = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.n1_2.a()
        primary = events
        secondary = pendingUrls
        tertiary = trackers
        quaternary = timeSource
        quinary = tracker
    }

    /**
     * The caller must place objects in exactly the slot order that the createConfig or get branch
     * for this kind casts them in.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        this.kind = kind
        primary = first
        secondary = second
        tertiary = third
        quaternary = fourth
        quinary = fifth
    }

    /**
     * Daemon request: context, JSON request and optional callback fill the first three slots.
     */
    constructor(context: Context, parameters: JSONObject, callback: DaemonCallback?) {
        kind = 12
        primary = context
        secondary = parameters
        tertiary = callback
        // Locking on the class means concurrent constructions create at most one shared receiver.
        val receiver = synchronized(DaemonReceiver::class.java) {
            if (DaemonReceiver.instance == null) {
                DaemonReceiver.instance = DaemonReceiver(context)
            }
            DaemonReceiver.instance
        }
        // Reads the receiver's pending-request collection while holding the receiver's monitor.
        val pendingRequests = synchronized(receiver) {
            DaemonReceiver.pendingRequests
        }
        quaternary = pendingRequests
        quinary = DaemonServices.resolveService(context)
    }

    /**
     * Kind 9 holds timed text; getCues and the event-time methods read its slots.
     */
    constructor(
        root: io.bidmachine.media3.extractor.text.ttml.c_2,
        globalStyles: HashMap<*, *>,
        regions: HashMap<*, *>,
        images: HashMap<*, *>
    ) {
        kind = 9
        primary = root
        quaternary = regions
        quinary = images
        // Global styles are exposed read-only to getCues.
        tertiary = Collections.unmodifiableMap(globalStyles)
        // Whatever root.d adds to this TreeSet comes out ascending and de-duplicated; for example
        // 500, 0, 500 become the array [0, 500] in secondary.
        val times = TreeSet<Long>()
        var index = 0
        root.d(times, false)
        val eventTimes = LongArray(times.size)
        val iterator = times.iterator()
        while (iterator.hasNext()) {
            eventTimes[index] = iterator.next()
            index++
        }
        secondary = eventTimes
    }

    /**
     * Kind 15 is served by the default branch of get; the app factory sits in quinary, not
     * primary.
     */
    constructor(app: InstanceFactory, installations: Provider, settings: Provider, logger: Provider, context: Provider) {
        kind = 15
        quinary = app
        primary = installations
        secondary = settings
        tertiary = logger
        quaternary = context
    }

    constructor(
        listener: Any?,
        looper: Looper,
        playbackLooper: Looper,
        clock: io.bidmachine.media3.common.util.o_2,
        callback: io.bidmachine.media3.exoplayer.m_2
    ) {
        kind = 8
        // Primary and secondary hold what clock.a returns for the application looper and the
        // playback looper.
        primary = clock.a(looper, null)
        secondary = clock.a(playbackLooper, null)
        // The same listener is stored in both quaternary and quinary.
        quaternary = listener
        quinary = listener
        tertiary = callback
    }

    /**
     * registerListener and registerHandler later cast secondary and quaternary to ArrayList, so
     * they only work if toList returned one.
     */
    constructor(lists: ComponentLists) {
        kind = 11
        primary = CollectionUtils.toList(lists.interceptors as Collection<*>)
        secondary = CollectionUtils.toList(lists.mappers as Collection<*>)
        tertiary = CollectionUtils.toList(lists.keyers as Collection<*>)
        quaternary = CollectionUtils.toList(lists.fetcherFactories as Collection<*>)
        quinary = CollectionUtils.toList(lists.decoderFactories as Collection<*>)
    }

    /**
     * Kind 6 assembles an InfoComponent and every other kind a FormComponent. Slots cast to
     * ConfigFactory are built immediately through createConfig, the others are wrapped in
     * CachedProvider, and the factories run in slot order, primary first.
     */
    override fun createConfig(): Any {
        when (kind) {
            6 -> {
                val app = (primary as ConfigFactory).createConfig()
                val first = CachedProvider.of(secondary as ComponentFactory)
                val second = CachedProvider.of(tertiary as ComponentFactory)
                val executor = (quaternary as ConfigFactory).createConfig()
                val store = (quinary as ConfigFactory).createConfig()
                return InfoComponent(app as HostApp, first, second, executor as TaskExecutor, store as StateStore)
            }
            else -> {
                val app = (primary as ConfigFactory).createConfig()
                val first = CachedProvider.of(secondary as ComponentFactory)
                val handler = (tertiary as ConfigFactory).createConfig()
                val second = CachedProvider.of(quaternary as ConfigFactory)
                val executor = (quinary as ConfigFactory).createConfig()
                return FormComponent(app as HostApp, first, handler as RequestHandler, second, executor as TaskExecutor)
            }
        }
    }

    /**
     * Synchronized, so one call cannot store its job while another is cancelling the old one. Each
     * call cancels and logs a still-active previous job, then launches a new one from this holder,
     * the delay and the handler. Two calls in quick succession leave only the second job active.
     */
    @Synchronized
    fun scheduleTask(delayMs: Long, handler: TaskBlock) {
        val job: ActiveJob? = quaternary as JobImpl?
        if (job != null && job.isActive) {
            job.cancel(null)
            MolocoLogger.info("IlrdScheduler", "Task " + (tertiary as String?) + " cancelled")
        }
        quaternary = Builders.launch(
            primary as TaskScope,
            null,
            null,
            com.moloco.sdk.internal.ilrd.n_2(this, delayMs, handler, null),
            3
        )
    }

    /**
     * Sends at most once: the list, tracker, the time source's p() value, the events and the
     * fetcher go to x_2.h, then secondary is nulled so later calls return immediately. A null list
     * at construction means nothing is ever sent.
     */
    fun sendPendingEvents(urlFetcher: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g) {
        val pendingUrls = secondary as List<*>?
        if (pendingUrls != null) {
            val tracker = quinary as m1_2
            val events = primary as com.moloco.sdk.internal.services.events.c_2
            x_2.h(
                tracker,
                pendingUrls,
                (quaternary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.h).p(),
                events,
                urlFetcher
            )
            secondary = null
        }
    }

    /**
     * Appends a (factory, type) pair to quaternary; the list keeps registration order and allows
     * duplicates.
     */
    @Suppress("UNCHECKED_CAST")
    fun registerHandler(handler: FetcherFactory, type: Class<*>) {
        (quaternary as ArrayList<Any?>).add(Pair(handler, type))
    }

    /**
     * Appends a (mapper, type) pair to secondary, in registration order.
     */
    @Suppress("UNCHECKED_CAST")
    fun registerListener(listener: Mapper, type: Class<*>) {
        (secondary as ArrayList<Any?>).add(Pair(listener, type))
    }

    /**
     * Calls c and submits work to n.b while holding the repository's lock, then reads the session
     * field outside it. A null session logs a warning and returns null; otherwise the session's
     * c(), d and six values from b() are copied into a new result.
     */
    fun provideBidTokenData(): com.moloco.sdk.internal.services.bidtoken.providers.o_2? {
        val repository = secondary as IlrdEventsRepository
        synchronized(repository) {
            repository.c()
            repository.n.b(repository.e_3, com.moloco.sdk.internal.ilrd.c_2(repository, null, 0))
        }
        val session = repository.r
        if (session != null) {
            val traffic = session.b()
            return com.moloco.sdk.internal.services.bidtoken.providers.o_2(
                session.c(),
                session.d,
                traffic.a,
                traffic.b,
                traffic.c,
                traffic.d,
                traffic.e,
                traffic.f_2
            )
        }
        MolocoLogger.warn("IlrdService", "provideDataForBidToken() Session is null")
        return null
    }

    /**
     * supplyAsync without an executor runs RequestSupplier on the common fork-join pool; the
     * caller blocks up to timeoutSeconds, and a timeout throws without cancelling the running
     * supplier.
     */
    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
    fun executeAndWait(timeoutSeconds: Int): i0 {
        return CompletableFuture.supplyAsync(RequestSupplier(this)).get(timeoutSeconds.toLong(), TimeUnit.SECONDS) as i0
    }

    /**
     * Kind 0 builds RemoteSettings, kind 14 a DefaultScheduler and every other kind a
     * SessionPublisher. Each call constructs a new result from whatever the slot providers return.
     */
    override fun get(): Any {
        when (kind) {
            0 -> {
                val timeProvider = (primary as Provider).get() as TimeProvider
                val installations = (secondary as Provider).get() as FirebaseInstallationsApi
                val appInfo = (tertiary as Provider).get() as ApplicationInfo
                val fetcher = (quaternary as Provider).get() as SettingsFetcher
                val cache = (quinary as Provider).get() as SettingsCache
                return RemoteSettings(timeProvider, installations, appInfo, fetcher, cache)
            }
            14 -> {
                val executor = (primary as ValueProvider).get() as Executor
                val registry = (secondary as ValueProvider).get() as BackendRegistry
                val mraid = (tertiary as io.bidmachine.ads.networks.mraid.c_2).get() as io.bidmachine.ads.networks.mraid.c_2
                val store = (quaternary as ValueProvider).get() as EventStore
                val guard = (quinary as ValueProvider).get() as SynchronizationGuard
                return DefaultScheduler(executor, registry, mraid, store, guard)
            }
            else -> {
                // The default branch follows the kind 15 constructor's layout, taking the app from
                // quinary.
                val app = (quinary as InstanceFactory).instance as FirebaseApp
                val installations = (primary as Provider).get() as FirebaseInstallationsApi
                val settings = (secondary as Provider).get() as SamplingRate
                val logger = (tertiary as Provider).get() as EventLogger
                val context = (quaternary as Provider).get() as DispatcherContext
                return SessionPublisher(app, installations, settings, logger, context)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getCues(timeUs: Long): List<Any?> {
        val root = primary as io.bidmachine.media3.extractor.text.ttml.c_2
        val globalStyles = tertiary as Map<String, Any?>
        val regions = quaternary as HashMap<String, io.bidmachine.media3.extractor.text.ttml.e?>
        val images = quinary as HashMap<String, String?>
        val imageCues = ArrayList<android.util.Pair<String, String>>()
        root.g(timeUs, root.h_2, imageCues)
        val textCues = TreeMap<String, io.bidmachine.media3.common.text.a_2>()
        root.i(timeUs, false, root.h_2, textCues)
        root.h(timeUs, globalStyles, regions, root.h_2, textCues)
        val cues = ArrayList<Any?>()
        val size = imageCues.size
        var index = 0
        while (index < size) {
            val pair = imageCues[index]
            index++
            val encoded = images[pair.second] ?: continue
            val bytes = Base64.decode(encoded, Base64.DEFAULT)
            // BitmapFactory returns null for bytes it cannot decode, so the cue may carry a null
            // bitmap.
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            // Every region id from root must exist in regions, or the non-null assertion throws
            // here.
            val region = regions[pair.first]!!
            cues.add(
                io.bidmachine.media3.common.text.b_2(
                    null, null, null, bitmap, region.c, 0, region.e, region.b, 0,
                    Int.MIN_VALUE, -Float.MAX_VALUE, region.f, region.g, false, Color.BLACK, region.j, 0.0f
                )
            )
        }
        for ((key, builder) in textCues) {
            val region = regions[key]!!
            val text: CharSequence = builder.a
            val spannable = text as SpannableStringBuilder
            // Deletes the characters covered by every a_2 span before the whitespace passes.
            for (span in spannable.getSpans(0, spannable.length, io.bidmachine.media3.extractor.text.ttml.a_2::class.java)) {
                spannable.replace(spannable.getSpanStart(span), spannable.getSpanEnd(span), "")
            }
            // Collapse runs of spaces into a single space
            var position = 0
            while (position < spannable.length) {
                if (spannable[position] == ' ') {
                    val start = position + 1
                    var end = start
                    while (end < spannable.length && spannable[end] == ' ') {
                        end++
                    }
                    val extra = end - start
                    if (extra > 0) {
                        // Keeps the space at position and deletes the ones after it: "a   b" with
                        // three spaces loses two and becomes "a b".
                        spannable.delete(position, extra + position)
                    }
                }
                position++
            }
            // After collapsing, at most one leading space can remain, so deleting one character is
            // enough.
            if (spannable.length > 0 && spannable[0] == ' ') {
                spannable.delete(0, 1)
            }
            // Removes the single space that can follow a newline, since runs were already
            // collapsed.
            position = 0
            while (position < spannable.length - 1) {
                if (spannable[position] == '\n') {
                    val next = position + 1
                    if (spannable[next] == ' ') {
                        spannable.delete(next, position + 2)
                    }
                }
                position++
            }
            // Trims one trailing space.
            if (spannable.length > 0 && spannable[spannable.length - 1] == ' ') {
                spannable.delete(spannable.length - 1, spannable.length)
            }
            // Removes a space directly before a newline, so "a \nb" becomes "a\nb".
            position = 0
            while (position < spannable.length - 1) {
                if (spannable[position] == ' ') {
                    val next = position + 1
                    if (spannable[next] == '\n') {
                        spannable.delete(position, next)
                    }
                }
                position++
            }
            // Finally trims one trailing newline.
            if (spannable.length > 0 && spannable[spannable.length - 1] == '\n') {
                spannable.delete(spannable.length - 1, spannable.length)
            }
            builder.e = region.c
            builder.f = region.d
            builder.g = region.e
            builder.h = region.b
            builder.l = region.f
            builder.k = region.i
            builder.j = region.h
            builder.p = region.j
            cues.add(builder.a())
        }
        return cues
    }

    /**
     * index must be in 0 until getEventTimeCount(); anything else throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun getEventTime(index: Int): Long {
        return (secondary as LongArray)[index]
    }

    override fun getEventTimeCount(): Int {
        return (secondary as LongArray).size
    }

    /**
     * Passes the sorted times, timeUs and false to s_2.a; any result at or past the array length
     * is reported as -1.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val eventTimes = secondary as LongArray
        val index = io.bidmachine.media3.common.util.s_2.a(eventTimes, timeUs, false)
        if (index < eventTimes.size) {
            return index
        }
        return -1
    }

    /**
     * compareAndSet(true, false) both tests and clears the flag, so only the holder of focus
     * abandons it and a second call does nothing. The flag stays cleared even if abandoning
     * throws, and the error is swallowed.
     */
    fun releaseAudioFocus() {
        val audioManager = primary as AudioManager?
        if (audioManager != null && (secondary as AtomicBoolean).compareAndSet(true, false)) {
            try {
                // API 26 and later pass the cached AudioFocusRequest to c_2.u; older versions
                // abandon by listener.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    androidx.media3.common.util.c_2.u(audioManager, (quinary as Lazy<*>).value as AudioFocusRequest)
                    return
                }
                audioManager.abandonAudioFocus(quaternary as io.bidmachine.util.b_2)
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Claims the flag first; if it was already set, returns true without asking again. A null
     * manager returns false before the flag is touched.
     */
    fun requestAudioFocus(): Boolean {
        val focusGranted = secondary as AtomicBoolean
        val audioManager = primary as AudioManager? ?: return false
        var granted = true
        if (!focusGranted.compareAndSet(false, true)) {
            return true
        }
        var result: Int? = null
        try {
            result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                audioManager.requestAudioFocus((quinary as Lazy<*>).value as AudioFocusRequest)
            } else {
                // 3 is AudioManager.STREAM_MUSIC and 2 is AUDIOFOCUS_GAIN_TRANSIENT.
                audioManager.requestAudioFocus(quaternary as io.bidmachine.util.b_2, 3, 2)
            }
        } catch (e: Throwable) {
        }
        // Only 1, AUDIOFOCUS_REQUEST_GRANTED, counts as success; a null result from a thrown
        // exception does not, and the flag is reset so a later call can retry.
        if ((result ?: 0) != 1) {
            granted = false
        }
        if (!granted) {
            focusGranted.set(false)
        }
        return granted
    }

    /**
     * Encodes the payload with the transformer and stamps it with the runtime's event and uptime
     * clocks. It then posts the built event, the priority-adjusted context and the callback to the
     * scheduler's executor.
     */
    override fun transformAndDeliver(event: Event, completionHandler: ScheduleCallback) {
        val runtime = quinary as TransportRuntime
        val transportContext: TransportContextBase = primary as TransportContext
        val transportName = secondary as String?
        val transformer = quaternary as Transformer?
        if (transformer != null) {
            val encoding = tertiary as Encoding
            val scheduler = runtime.scheduler
            val eventContext = transportContext.withPriority(event.priority)
            val builder = s40()
            builder.f = HashMap<Any?, Any?>()
            builder.d = runtime.eventClock.getTime()
            builder.e = runtime.uptimeClock.getTime()
            builder.a = transportName
            // The transformer's result must be a ByteArray or this cast fails.
            builder.c = EncodedPayload(encoding, transformer.apply(event.payload) as ByteArray)
            builder.b = null
            val eventInternal = builder.b()
            scheduler.executor.execute(
                com.amazon.aps.shared.util.a_2(scheduler, eventContext, completionHandler, eventInternal, 29)
            )
            return
        }
        // Reached only without a transformer: the event is not scheduled, and completionHandler is
        // not called here.
        com.google.firebase.i_2.r("Null transformer")
    }

    companion object {
        /**
         * Builds a one-off request whose type field comes from type, then blocks for the response.
         * JSON, execution, interruption and timeout failures become an error response with code
         * -1; other exceptions are rethrown.
         */
        @JvmStatic
        fun executeSync(context: Context, type: Int, timeoutSeconds: Int): i0 {
            try {
                val request = JSONObject().put("type", okio.b_2.b(type))
                // No callback, since the response is returned directly.
                return ComponentHolder(context, request, null).executeAndWait(timeoutSeconds)
            } catch (e: Exception) {
                when (e) {
                    is JSONException, is ExecutionException, is InterruptedException, is TimeoutException ->
                        return DaemonReceiver.createErrorResponse(
                            FacebookRequestError(
                                -1,
                                "DAEMON_REQUEST_EXECUTE_ASYNC_FAILED",
                                "Unable to correctly create the request or obtain response"
                            ),
                            null
                        )
                    else -> throw e
                }
            }
        }

        @JvmStatic
        fun executeAsync(context: Context, parameters: JSONObject?, callback: DaemonCallback?, type: Int) {
            try {
                val request = if (parameters == null) {
                    JSONObject().put("type", okio.b_2.b(type))
                } else {
                    parameters.put("type", okio.b_2.b(type))
                }
                val daemonRequest = ComponentHolder(context, request, callback)
                // The future is not kept, so no caller can await or cancel it.
                CompletableFuture.supplyAsync(RequestSupplier(daemonRequest)).thenAccept(ResponseConsumer(daemonRequest))
                return
            } catch (e: Exception) {
                when (e) {
                    is JSONException, is ExecutionException, is InterruptedException -> {
                        // With a null callback the failure is dropped silently.
                        callback?.onCompleted(
                            DaemonReceiver.createErrorResponse(
                                FacebookRequestError(
                                    -1,
                                    "DAEMON_REQUEST_EXECUTE_ASYNC_FAILED",
                                    "Unable to correctly create the request or obtain response"
                                ),
                                null
                            )
                        )
                        return
                    }
                    else -> throw e
                }
            }
        }
    }
}
