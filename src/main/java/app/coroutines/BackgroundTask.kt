/*
 * Runs one suspend body chosen by caseId on an untyped payload. Each branch casts the payload to
 * the type it expects, so a payload that does not match its caseId makes the cast throw. Most
 * branches act only for their side effects and return Unit. Branches 0, 4 and 8 return a value,
 * and branch 6 can return null. Branches share no state with one another: whatever they change
 * lives on the payload object. Every caseId outside 0 to 16, negatives included, reaches the final
 * else branch.
 */
package app.coroutines

import android.util.Base64

import app.coroutines2.h0

import com.google.android.gms.internal.ads.s40
import com.google.android.gms.internal.ads.t01
import com.google.android.gms.internal.consent_sdk.w_2
import com.moloco.sdk.acm.services.ApplicationLifecycleObserver
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.n0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.m0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.s0_2

import e5.t0_2

import f7.a2_2

import io.bidmachine.rendering.internal.controller.z_2
import io.bidmachine.rendering.internal.d0_2

import java.io.File
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn

import okio.blackholeSink
import okio.buffer

import org.json.JSONObject

// Runs one of several coroutine bodies; caseId selects which one works on the payload.
class BackgroundTask(private val payload: Any?, private val caseId: Int) {
    suspend fun run(): Any? {
        when (caseId) {
            0 -> {
                // Returns the very payload object, only checked as SessionConfigs; a cast neither
                // copies nor changes it.
                return payload as SessionConfigs
            }
            1 -> {
                val consent = payload as w_2
                (consent.b as com.moloco.sdk.acm.eventprocessing.c_2).a()
                return Unit
            }
            2 -> {
                val observer = payload as ApplicationLifecycleObserver
                observer.b.a()
                return Unit
            }
            3 -> {
                val lifecycleService = payload as com.moloco.sdk.acm.services.b_2
                // compareAndSet flips c from false to true at most once. Only the first caller
                // logs and calls a with b, even when several coroutines race; later calls just
                // return Unit.
                if (lifecycleService.c.compareAndSet(false, true)) {
                    com.moloco.sdk.acm.services.c_2.b(
                        "ApplicationLifecycleObserver",
                        "Start observing application lifecycle events"
                    )
                    lifecycleService.a.a(lifecycleService.b)
                }
                return Unit
            }
            4 -> {
                val token = payload as String
                // The expiry is read from the JSON payload between the first and second dots after the colon.
                val result: n0_2 = try {
                    // Example: for "x:h.p.s" the first split gives "h.p.s" and the second gives
                    // "p", which is Base64-decoded with flag 0 (DEFAULT). A token with no colon,
                    // or no dot after it, makes the index-1 lookup throw, and the catch handles
                    // that like bad Base64 or JSON.
                    val bytes = Base64.decode(token.split(':')[1].split(".")[1], 0)
                    val jsonString = bytes.decodeToString()
                    // getLong throws JSONException when exp is missing or not numeric; the catch
                    // below handles that case too.
                    val exp = JSONObject(jsonString).getLong("exp")
                    com.moloco.sdk.internal.m0_2(com.moloco.sdk.internal.bidtoken.a_2(exp))
                } catch (e: Exception) {
                    // Parsing failures never propagate: the caller receives an l0_2 holding the
                    // exception text and -1 instead of a thrown error.
                    com.moloco.sdk.internal.l0_2(com.moloco.sdk.internal.v_2(e.toString(), -1))
                }
                return result
            }
            5 -> {
                val crashHandler = payload as com.moloco.sdk.internal.error.crash.b_2
                // The previous default handler is saved in b before the new one is installed.
                // While b is set, a second run leaves the installed handler alone rather than
                // wrapping it again.
                if (crashHandler.b == null) {
                    crashHandler.b = Thread.getDefaultUncaughtExceptionHandler()
                    Thread.setDefaultUncaughtExceptionHandler(
                        com.moloco.sdk.internal.error.crash.a_2(crashHandler, 0)
                    )
                }
                return Unit
            }
            6 -> {
                val service = payload as IlrdSubscriptionService
                @Suppress("UNCHECKED_CAST")
                val subscriptions = (service.subscriptions as Lazy<List<com.moloco.sdk.internal.ilrd.m_2>>).value
                for (subscription in subscriptions) {
                    // state.value is read once per subscription, so the branches below all see one
                    // snapshot of the state.
                    when (val state = subscription.state.value) {
                        is com.moloco.sdk.internal.ilrd.p_2 -> {
                            MolocoLogger.warn(
                                "IlrdService",
                                "Failed to subscribe to ${com.mbridge.msdk.advanced.manager.e.w(subscription.a())} ILRD: ${state.a}"
                            )
                        }
                        is com.moloco.sdk.internal.ilrd.r_2 -> {
                            // b() yields a Result. A failure is only logged, while a success both
                            // records the subscription and starts collecting its updates.
                            val result = subscription.b()
                            val error = result.exceptionOrNull()
                            if (error != null) {
                                MolocoLogger.warn(
                                    "IlrdService",
                                    "Failed to subscribe to ${com.mbridge.msdk.advanced.manager.e.w(subscription.a())} ILRD: $error"
                                )
                            }
                            if (result.isSuccess) {
                                @Suppress("UNCHECKED_CAST")
                                (service.activeSubscriptions as MutableSet<com.moloco.sdk.internal.ilrd.m_2>).add(subscription)
                                val updates = subscription.c()
                                // The collection runs in service.scope, not in this coroutine.
                                // run() does not wait for it, and it keeps going until the flow
                                // completes or that scope is cancelled.
                                h0(updates, t01(service, null, 5), 1).launchIn(service.scope as CoroutineScope)
                            }
                        }
                        is com.moloco.sdk.internal.ilrd.q_2 -> { }
                        else -> {
                            // A state of any unlisted type ends run() at once with null, so
                            // subscriptions later in the list are not processed.
                            io.bidmachine.ads.networks.adaptiverendering.f.b()
                            return null
                        }
                    }
                }
                return Unit
            }
            7 -> {
                val initService = payload as com.moloco.sdk.internal.services.init.h
                initService.a.edit().clear().commit()
                return Unit
            }
            8 -> {
                val ad = payload as m0_2
                val creativeType = s0_2.a(ad.d.a)
                // The resolved type is both stored on ad.h_2 and returned, so later readers of h_2
                // see the value this call reports.
                ad.h_2 = creativeType
                MolocoLogger.debug(
                    "AggregatedFullscreenAd",
                    "Native ad resolved creativeType: $creativeType"
                )
                return creativeType
            }
            9 -> {
                // Does no work: the payload is never read or cast, so any payload, null included,
                // is accepted.
                return Unit
            }
            10 -> {
                val listener = payload as t0_2
                val renderer = listener.g as io.bidmachine.ads.networks.adaptiverendering.e
                val controller = renderer.d as b2.c_2
                (controller.i as CopyOnWriteArrayList<*>).remove(listener)
                controller.n()
                return Unit
            }
            11 -> {
                val task = payload as io.bidmachine.nativead.tasks.g
                task.d.d(task)
                return Unit
            }
            12 -> {
                val listener = payload as t0_2
                (listener.g as io.bidmachine.nativead.tasks.h).c(listener)
                return Unit
            }
            13 -> {
                val controller = payload as z_2
                val requests = controller.n_3
                val params = controller.c
                val parts = controller.v().b.c
                // Conditions are checked in order and only the first match runs. An empty parts
                // list is reported as an error even when e() or b() would hold, and when neither
                // e() nor b() holds, nothing happens.
                when {
                    parts.isEmpty() -> {
                        controller.j(io.bidmachine.util.f("AdPhase does not contain any ads part"))
                    }
                    params.e() -> {
                        // d.d(controller) runs only when c(true) also returns true.
                        if (params.c(true)) {
                            controller.d.d(controller)
                        }
                    }
                    params.b() -> {
                        val builders = controller.d(
                            parts,
                            com.moloco.sdk.internal.publisher.nativead.b_2(
                                0, controller, io.bidmachine.rendering.internal.controller.i_2::class.java,
                                "<init>", "<init>(Lio/bidmachine/rendering/internal/controller/AdPhaseControllerImpl;)V", 0, 16
                            )
                        )
                        requests.addAll(builders)
                        // requests may already hold entries, so this check covers both earlier and
                        // new builders. Only when both are empty is the error reported, and o and
                        // p are then left unfilled.
                        if (requests.isEmpty()) {
                            controller.j(io.bidmachine.util.f("No supported ads found for the given parameters"))
                        } else {
                            val apis = controller.d(
                                controller.v().b.d,
                                com.moloco.sdk.internal.publisher.nativead.b_2(
                                    0, controller, io.bidmachine.rendering.internal.controller.k::class.java,
                                    "<init>", "<init>(Lio/bidmachine/rendering/internal/controller/AdPhaseControllerImpl;)V", 0, 17
                                )
                            )
                            controller.o.addAll(apis)
                            val presets = controller.v().b.e
                            // Each preset becomes one d0_2 paired with controller.c(preset.a), in
                            // preset order; two presets give two entries added to p.
                            val webViewRequests = presets.map { preset -> d0_2(preset, controller.c(preset.a)) }
                            controller.p.addAll(webViewRequests)
                        }
                    }
                    else -> { }
                }
                return Unit
            }
            14 -> {
                val file = payload as File
                a2_2.e(file)
                return Unit
            }
            15 -> {
                val removed = kotlin.jvm.internal.h0()
                val downloads = payload as s40
                val directory = downloads.a as File?
                val filter = io.bidmachine.l_2(removed, 4)
                // Nothing is deleted when downloads.a is null or a2_2.g returns false, yet the log
                // line below still runs.
                if (directory != null && a2_2.g(directory)) {
                    try {
                        val files = directory.listFiles()
                        if (files != null) {
                            for (file in files) {
                                // listFiles returns null for a path that is not a directory or
                                // cannot be read, which is checked above. The filter decides file
                                // by file and shares the removed object that the log line reads
                                // afterwards.
                                if (file != null && (filter.invoke(file) as Boolean)) {
                                    a2_2.e(file)
                                }
                            }
                        }
                    } catch (th: Throwable) {
                        // Cleanup failures are ignored.
                    }
                }
                val log = downloads.d as io.bidmachine.util.log.b_2
                log.d("DownloadManager", io.bidmachine.util.cache.j(removed, 1))
                return Unit
            }
            16 -> {
                val cache = payload as o.d_2
                // All checks and writes happen under the cache object's own monitor, so they do
                // not interleave with other code that also synchronizes on cache.
                synchronized(cache) {
                    // Does nothing unless m is true and n is false.
                    if (!cache.m || cache.n) {
                        return Unit
                    }
                    try {
                        cache.t()
                    } catch (e: IOException) {
                        // A failure in t() only sets o and does not skip the threshold check
                        // below.
                        cache.o = true
                    }
                    try {
                        // w() runs only once j reaches 2000: j of 1999 skips it, and j of 2000
                        // calls it.
                        if (cache.j >= 2000) {
                            cache.w()
                        }
                    } catch (e: IOException) {
                        cache.p = true
                        // After a failure, k is a buffered blackhole sink, so anything written
                        // through k afterwards is discarded.
                        cache.k = blackholeSink().buffer()
                    }
                }
                return Unit
            }
            else -> {
                // Reached by every caseId not matched above. f.c(null) runs first, then d (if set)
                // and the delegate itself are passed to lifecycle.c. owner.e ends up null even if
                // it was already null.
                val owner = payload as v.o_2
                val delegate = owner.e
                if (delegate != null) {
                    val lifecycle = delegate.e_3
                    delegate.f.c(null)
                    val target = delegate.d
                    if (target != null) {
                        lifecycle.c(target)
                    }
                    lifecycle.c(delegate)
                }
                owner.e = null
                return Unit
            }
        }
    }
}
