/*
 * Provides helpers that each build an exception message and always throw, plus a w_2 callback
 * whose constructor value b picks which feature to switch on when b(granted) is called. Values 6
 * through 20 each have their own branch, and any other value falls through to the collection
 * feature branch. Every branch does nothing when granted is false. Most branches first skip the
 * work when the feature's class is already in CrashGuard.crashingObjects, and they pass any
 * Throwable to CrashGuard.handleThrowable under that class instead of letting it leave the
 * callback. The branches write shared static state: flags on x_2 and the enabled and value fields
 * on the feature singletons.
 */
package com.bykv.vk.openvk.preload.a.d

import background.BackgroundFeature

import com.facebook.appevents.o_2
import com.facebook.appevents.p_2
import com.facebook.f0
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.a0_2
import com.facebook.internal.w_2
import com.facebook.internal.x0
import com.facebook.internal.y_2
import com.facebook.j0_2
import com.facebook.q_2
import com.facebook.t0_2
import com.facebook.x_2
import com.fyber.inneractive.sdk.protobuf.m1_2
import com.fyber.inneractive.sdk.protobuf.n1_2

import crashguard.CrashGuard

import features.CollectionFeature
import features.RuleFeature
import features.SettingsSetFeature
import features.SettingsValueFeature
import features.ToggleFeature

import flags.FlagFeature

import java.io.IOException

import monitor.OrientationMonitor

import org.json.JSONException

import requests.RequestCallback

import tasks.IndexedTask
import tasks.TaskOwner

import tracker.EventTracker

class e(@JvmField val b: Int) : w_2 {
    companion object {
        /**
         * Every helper in this companion throws on each call, so its Unit return type is never
         * reached by a normal return; a throws m1_2 with no message.
         */
        @JvmStatic
        fun a(): Unit {
            throw m1_2()
        }

        @JvmStatic
        fun c(cmd: Int, offset: Int): Unit {
            // cmd.toChar() prints the code as a character, so cmd 65 with offset 7 gives "Failed
            // writing A at index 7".
            throw ArrayIndexOutOfBoundsException("Failed writing " + cmd.toChar() + " at index " + offset)
        }

        @JvmStatic
        fun d(cmd: Int, offset: Long): Unit {
            // Builds the same message as c, but for a Long offset.
            throw ArrayIndexOutOfBoundsException("Failed writing " + cmd.toChar() + " at index " + offset)
        }

        @JvmStatic
        fun e(code: Int, desc: Any?): Unit {
            // Kotlin's toString on a nullable value yields the text "null", so a null desc still
            // builds a message instead of failing.
            throw IllegalStateException(
                desc.toString() + "#read(byte[]) returned invalid result: " + code + "\nThe InputStream implementation is buggy."
            )
        }

        @JvmStatic
        fun f(prev: Any?, it: Any?, msg: String): Unit {
            // The message is msg followed directly by prev and it, with no separators.
            throw NumberFormatException(StringBuilder(msg).append(prev).append(it).toString())
        }

        @JvmStatic
        fun g(message: Any?, name: Any?, e: Throwable?): Unit {
            throw RuntimeException("Generated message class \"$message\" missing method \"$name\".", e)
        }

        @JvmStatic
        fun h(msg: String?): Unit {
            throw q_2(msg)
        }

        @JvmStatic
        fun i(prev: String, upper: Float, lower: Any?, cur: Float, mark: Any?): Unit {
            // The pieces are joined in parameter order (prev, upper, lower, cur, mark) with no
            // separators, and any null piece prints as "null".
            throw IllegalArgumentException(prev + upper + lower + cur + mark)
        }

        @JvmStatic
        fun j(what: String, prev: Any?, lower: Any?, upper: Any?): Unit {
            // Joins what, prev, lower and upper directly in that order.
            throw IllegalStateException(what + prev + lower + upper)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun k(what: String, prev: Any?, lower: Any?, upper: Any?, cause: Throwable?): Unit {
            // The cause is attached to the IOException so its stack trace is kept, and @Throws
            // declares the checked exception for Java callers.
            throw IOException(what + prev + lower + upper, cause)
        }

        @JvmStatic
        fun l(expected: Int, actual: Int): Unit {
            throw IllegalArgumentException(
                "Length too large: " + expected + actual
            )
        }

        @JvmStatic
        fun m(msg: String?): Unit {
            // Throws n1_2 carrying msg, which may be null.
            throw n1_2(msg)
        }

        @JvmStatic
        fun n(prev: String, a: Any?, b: Any?, c: Any?): Unit {
            // Joins prev, a, b and c directly into the RuntimeException message.
            throw RuntimeException(prev + a + b + c)
        }
    }

    // b selects the feature that this callback turns on
    override fun b(granted: Boolean): Unit {
        // Case 6 registers three report types with a0_2, each paired with a y_2 constant, but only
        // when the grant holds and t0_2.c() returns true.
        if (b == 6) {
            if (granted && t0_2.c()) {
                a0_2.a(okio.a_2(21), y_2.CrashReport)
                a0_2.a(okio.a_2(22), y_2.ErrorReport)
                a0_2.a(okio.a_2(23), y_2.AnrReport)
            }
            return
        }
        // The nested layout handles b 7 in the outer else branch at the bottom, and b 9 in the
        // else branch just above it.
        if (b != 7) {
            if (b == 8) {
                if (granted) {
                    // The flag is only ever set here; a false grant leaves an earlier true value
                    // in place.
                    x_2.m = true
                }
                return
            }
            if (b != 9) {
                if (b == 10) {
                    if (granted) {
                        x_2.o = true
                    }
                    return
                }
                if (b == 11) {
                    // Case 11 submits IndexedTask(0) to the x_2.c() executor. The inner catch
                    // drops any Exception from the submission, so only other Throwables, such as
                    // Errors, reach CrashGuard under TaskOwner.
                    if (granted && !CrashGuard.crashingObjects.contains(TaskOwner::class.java)) {
                        try {
                            try {
                                x_2.c().execute(IndexedTask(0))
                            } catch (ex: Exception) {
                                // a failed submission is ignored
                            }
                        } catch (th: Throwable) {
                            CrashGuard.handleThrowable(TaskOwner::class.java, th)
                        }
                    }
                } else if (b == 12) {
                    if (!granted) {
                        return
                    }

                    if (CrashGuard.crashingObjects.contains(RuleFeature::class.java)) {
                        return
                    }
                    try {
                        RuleFeature.instance.loadRules()
                        var enabled = true
                        // The rules stay enabled if either collection has content. For example, an
                        // empty ruleSet with a one-entry ruleMap still gives true; enabled becomes
                        // false only when both are null or empty.
                        if ((RuleFeature.ruleSet == null || RuleFeature.ruleSet.isEmpty())) {
                            if (RuleFeature.ruleMap == null || RuleFeature.ruleMap.isEmpty()) {
                                enabled = false
                            }
                        }
                        // This is reached only after loadRules returns, so if loadRules throws,
                        // the enabled value from before is kept.
                        RuleFeature.enabled = enabled
                        return
                    } catch (th2: Throwable) {
                        CrashGuard.handleThrowable(RuleFeature::class.java, th2)
                        return
                    }
                } else {
                    if (b == 13) {
                        if (!granted) {
                            return
                        }
                        try {
                            val callback = RequestCallback(0)
                            // Builds a GET request for "/cloudbridge_settings" combined with
                            // x_2.b() through o_2.f, with RequestCallback(0) as its callback; the
                            // last argument, 32, is passed as it is.
                            val request = f0(
                                null,
                                kotlin.jvm.internal.o_2.f("/cloudbridge_settings", x_2.b()),
                                null,
                                j0_2.GET,
                                callback,
                                32
                            )
                            // only acquires and releases the SDK lock
                            synchronized(x_2.b) {}
                            // request.d() issues the request. Only JSONException is caught here,
                            // so any other exception propagates to the caller of b.
                            request.d()
                            return
                        } catch (e4: JSONException) {
                            // The JSONException goes to kotlin.a_2.c, and then the lock is touched
                            // just as on the success path.
                            kotlin.a_2.c(e4)
                            synchronized(x_2.b) {}
                            return
                        }
                    }
                    if (b == 14) {

                        if (!granted) {
                            return
                        }
                        if (CrashGuard.crashingObjects.contains(OrientationMonitor::class.java)) {
                            return
                        }
                        try {
                            // enabled is set before start(), so if start throws, the flag stays
                            // true while the Throwable goes to CrashGuard.
                            OrientationMonitor.enabled = true
                            val orientationMonitor = OrientationMonitor.instance
                            orientationMonitor.start()
                            return
                        } catch (th3: Throwable) {
                            CrashGuard.handleThrowable(OrientationMonitor::class.java, th3)
                            return
                        }
                    }
                    if (b == 15) {

                        if (!granted) {
                            return
                        }
                        if (CrashGuard.crashingObjects.contains(BackgroundFeature::class.java)) {
                            return
                        }
                        try {
                            // Works like case 11, but submits IndexedTask(18) and reports failures
                            // under BackgroundFeature.
                            val runnable = IndexedTask(18)
                            try {
                                x_2.c().execute(runnable)
                            } catch (ex: Exception) {
                                // a failed submission is ignored
                            }
                            return
                        } catch (th4: Throwable) {
                            CrashGuard.handleThrowable(BackgroundFeature::class.java, th4)
                            return
                        }
                    }
                    if (b == 16) {

                        if (!granted) {
                            return
                        }
                        if (CrashGuard.crashingObjects.contains(EventTracker::class.java)) {
                            return
                        }
                        try {
                            // Uses the same enable-then-start order as the orientation branch, so
                            // the flag stays true even if start throws.
                            EventTracker.enabled = true
                            EventTracker.instance.start()
                            return
                        } catch (th5: Throwable) {
                            CrashGuard.handleThrowable(EventTracker::class.java, th5)
                            return
                        }
                    }
                    if (b == 17) {


                        if (!granted) {
                            return
                        }
                        if (CrashGuard.crashingObjects.contains(FlagFeature::class.java)) {
                            return
                        }
                        try {
                            FlagFeature.enabled.set(true)
                            FlagFeature.start()
                            return
                        } catch (th6: Throwable) {
                            CrashGuard.handleThrowable(FlagFeature::class.java, th6)
                            return
                        }
                    }
                    if (b == 18) {


                        if (!granted) {
                            return
                        }
                        if (CrashGuard.crashingObjects.contains(ToggleFeature::class.java)) {
                            return
                        }
                        try {
                            ToggleFeature.enabled = true
                            ToggleFeature.instance.start()
                            return
                        } catch (th7: Throwable) {
                            CrashGuard.handleThrowable(ToggleFeature::class.java, th7)
                            return
                        }
                    }
                    if (b == 19) {


                        if (!granted) {
                            return
                        }
                        // This branch checks two guards: the class blocks the whole branch, and
                        // the singleton instance blocks only the settings query.
                        val crashingObjects = CrashGuard.crashingObjects
                        if (crashingObjects.contains(SettingsValueFeature::class.java)) {
                            return
                        }
                        try {
                            val instance = SettingsValueFeature.instance
                            // A failure in the query is recorded against the instance rather than
                            // the class. Later calls then skip the query but still reach the
                            // enabled check below.
                            if (!crashingObjects.contains(instance)) {
                                try {
                                    // A null result from queryAppSettings leaves any settingsValue
                                    // stored by an earlier call untouched.
                                    val settings = FetchedAppSettingsManager.queryAppSettings(x_2.b(), false)
                                    if (settings != null) {
                                        SettingsValueFeature.settingsValue = settings.o
                                    }
                                } catch (th8: Throwable) {
                                    CrashGuard.handleThrowable(instance, th8)
                                }
                            }
                            // enabled follows any non-null stored value, including one kept from a
                            // previous call, and is never reset to false here.
                            if (SettingsValueFeature.settingsValue != null) {
                                SettingsValueFeature.enabled = true
                            }
                            return
                        } catch (th9: Throwable) {
                            CrashGuard.handleThrowable(SettingsValueFeature::class.java, th9)
                            return
                        }
                    }
                    if (b == 20) {

                        if (!granted) {
                            return
                        }
                        val crashingObjects = CrashGuard.crashingObjects
                        if (crashingObjects.contains(SettingsSetFeature::class.java)) {
                            return
                        }
                        try {
                            val instance = SettingsSetFeature.instance
                            if (!crashingObjects.contains(instance)) {
                                try {
                                    val settings = FetchedAppSettingsManager.queryAppSettings(x_2.b(), false)
                                    if (settings != null) {
                                        // x0.g converts settings.q; a null result keeps the
                                        // previously stored set.
                                        val set = x0.g(settings.q)
                                        if (set != null) {
                                            SettingsSetFeature.settingsSet = set
                                        }
                                    }
                                } catch (th10: Throwable) {
                                    CrashGuard.handleThrowable(instance, th10)
                                }
                            }
                            val settingsSet = SettingsSetFeature.settingsSet
                            // An empty set leaves enabled unchanged rather than setting it to
                            // false.
                            if (settingsSet != null && !settingsSet.isEmpty()) {
                                SettingsSetFeature.enabled = true
                            }
                            return
                        } catch (th11: Throwable) {
                            CrashGuard.handleThrowable(SettingsSetFeature::class.java, th11)
                            return
                        }
                    } else {
                        // This is the fallback for every b not matched above, for example 5 or 21.
                        if (!granted) {
                            return
                        }
                        if (CrashGuard.crashingObjects.contains(CollectionFeature::class.java)) {
                            return
                        }
                        try {
                            CollectionFeature.instance.load()
                            // The feature is enabled only when load() leaves at least one entry.
                            if (!CollectionFeature.entries.isEmpty()) {
                                CollectionFeature.enabled = true
                            }
                            return
                        } catch (th12: Throwable) {
                            CrashGuard.handleThrowable(CollectionFeature::class.java, th12)
                            return
                        }
                    }
                }
            } else {
                // Case 9 sets x_2.n, following the same grant-only rule as cases 8 and 10.
                if (granted) {
                    x_2.n = true
                }
                return
            }
        } else {
            // Case 7 requests app settings asynchronously with a new o_2 callback, and guards and
            // reports failures under the p_2 class.
            if (granted && !CrashGuard.crashingObjects.contains(p_2::class.java)) {
                try {
                    FetchedAppSettingsManager.getAppSettingsAsync(o_2())
                } catch (th: Throwable) {
                    CrashGuard.handleThrowable(p_2::class.java, th)
                }
            }
            return
        }
    }
}
