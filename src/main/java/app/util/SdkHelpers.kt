/*
 * Gathers static helpers for several ad and login SDKs: converting Kotlin values to org.json
 * values, parsing unsigned decimals and query strings, checking RSA signatures, reading and
 * storing access tokens, building a Play Games shortcut descriptor from manifest meta-data,
 * rendering VAST ads, taking view screenshots with PixelCopy, and reading flags from a base64url
 * bit string. parseQueryString sends each pair to parseQueryPair, which trims names and values
 * with findTrimStart and findTrimEnd; collectionToJsonBytes goes through toJsonValue. The
 * companion keeps no fields of its own. The token helpers share whatever object h.f.m() returns,
 * and renderVastAd stores each renderer it creates in z_2.a.
 */
package app.util

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.view.PixelCopy
import android.view.View

import bits.BitReader

import callbacks.PublisherCallback

import cleanup.RenderedAdCleanup

import com.facebook.AccessToken
import com.facebook.h
import com.facebook.internal.x0
import com.google.android.gms.common.wrappers.Wrappers
import com.google.android.gms.games.internal.v2.appshortcuts.PlayGamesAppShortcutsActivity
import com.google.android.gms.games.internal.v2.appshortcuts.zzr
import com.google.android.gms.internal.ads.a12
import com.google.android.gms.internal.ads.t01
import com.google.android.gms.internal.play_billing.b3_2
import com.google.android.gms.internal.play_billing.n4_2
import com.google.android.gms.internal.play_billing.o4
import com.moloco.sdk.acm.recorder.c_2
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.ortb.d_2
import com.moloco.sdk.internal.publisher.y_2
import com.moloco.sdk.internal.scheduling.b_2
import com.moloco.sdk.internal.services.i_2
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.n0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.k
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.j
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.f0
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.g0
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.h0
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.i0
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.n_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.p_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.s_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.u_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.z_2

import enums.EnumEntryList

import futures.AggregateState

import io.ktor.http.Parameters
import io.ktor.http.ParametersBuilder

import java.math.RoundingMode
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import locks.LockRequest

import math.RoundingChecks

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Abstract base whose companion exposes the helpers as JVM statics; subclasses supply the
 * compare-and-set, lock and counting operations declared at the end.
 */
abstract class SdkHelpers {
    companion object {
        @JvmStatic
        fun setCurrentToken(current: AccessToken?) {
            // The token goes to the object returned by h.f.m() with a true flag; getCurrentToken
            // and isCurrentTokenActive read field c of that same object.
            h.f.m().d(current, true)
        }

        /**
         * Converts a value recursively into something org.json accepts: maps become JSONObject,
         * iterables and arrays become JSONArray, enums become their name, and anything else goes
         * through JSONObject.wrap. For example, mapOf("a" to listOf(1, null), 2 to "x") becomes
         * {"a":[1,null]}, because the non-String key 2 is dropped and the null item becomes
         * JSONObject.NULL.
         */
        @JvmStatic
        fun toJsonValue(value: Any?): Any {
            // Null maps to JSONObject.NULL, so the result is never Kotlin null and a put into a
            // JSONObject keeps the key instead of removing it.
            if (value == null) {
                return JSONObject.NULL
            }

            // Existing JSONObject and JSONArray values are returned as the same instances, so
            // later changes to them show in the result.
            return when (value) {
                is JSONObject, is JSONArray -> value
                is Map<*, *> -> JSONObject().apply {
                    // Entries whose key is not a String are skipped without error.
                    value.iterator().forEach { (key, itemValue) ->
                        if (key is String) {
                            put(key.toString(), toJsonValue(itemValue))
                        }
                    }
                }
                is Iterable<*> -> JSONArray().apply {
                    value.iterator().forEach { itemValue ->
                        put(toJsonValue(itemValue))
                    }
                }
                is Array<*> -> toJsonValue(value.asIterable())
                is Enum<*> -> value.name
                is Boolean, is Number, is String -> value
                else -> JSONObject.wrap(value) ?: JSONObject.NULL
            }
        }

        /**
         * Parses a decimal string into a UInt and returns null instead of throwing for empty
         * input, a lone or non-plus sign, any non-digit, or a value above 4294967295. The work is
         * done in a signed Int that holds the unsigned bit pattern, so 4294967295 ends as -1 and
         * toUInt turns it back.
         */
        @JvmStatic
        fun parseUnsignedInt(string: String): UInt? {
            // The radix is the constant 10, so this require always passes.
            val radix = 10
            require(radix in Character.MIN_RADIX..Character.MAX_RADIX)
            val length: Int = string.length
            if (length == 0) {
                return null
            }
            val firstChar = string[0]
            val start: Int
            // Any character that sorts below '0' is treated as a sign; only a '+' with more
            // characters after it moves parsing to index 1, while '-' or a bare '+' gives null.
            if (firstChar < '0') {
                start = 1
                // Only a leading '+' sign is accepted
                if (length == 1 || firstChar != '+') {
                    return null
                }
            } else {
                start = 0
            }
            // Now parse the digits
            var index = start
            var result = 0
            // Starting from the radix-36 bound avoids an exact division for short inputs; the
            // exact bound for radix 10 is computed only once, when the result first passes this
            // value.
            var limitBeforeMul = 119304647 // max unsigned value / 36
            while (index < length) {
                // Character.digit gives -1 for anything that is not a base-10 digit, such as a
                // space or a second sign, so such input returns null.
                val digit = Character.digit(string[index].code, radix)
                if (digit < 0) {
                    return null
                }
                // Flipping the sign bit turns signed comparison into unsigned comparison
                if (result xor Int.MIN_VALUE > limitBeforeMul xor Int.MIN_VALUE) {
                    // Passing the bound again after it was already replaced by the exact one means
                    // the next multiply would overflow.
                    if (limitBeforeMul != 119304647) {
                        return null
                    }
                    // For radix 10 this gives 4294967295 / 10 = 429496729; a result above that
                    // overflows when multiplied by 10.
                    val maxUnsignedInt = -1L and 0xFFFFFFFFL
                    val remainder = radix.toLong() and 0xFFFFFFFFL
                    limitBeforeMul = (maxUnsignedInt / remainder).toInt()
                    if (result xor Int.MIN_VALUE > limitBeforeMul xor Int.MIN_VALUE) {
                        return null
                    }
                }
                // Example: for "4294967296" the result reaches 429496729, multiplies to
                // 4294967290, and adding 6 wraps to 0, which is below the product, so null is
                // returned. A final digit of 5 gives 4294967295 and is accepted.
                val product = result * radix
                result = digit + product
                // Adding the digit wrapped around the unsigned range
                if (result xor Int.MIN_VALUE < product xor Int.MIN_VALUE) {
                    return null
                }
                index++
            }
            return result.toUInt()
        }

        /**
         * Same steps as parseUnsignedInt over a Long that holds the unsigned bits, so it accepts 0
         * to 18446744073709551615 and returns null for the same kinds of bad input.
         */
        @JvmStatic
        fun parseUnsignedLong(string: String): ULong? {
            val radix = 10
            require(radix in Character.MIN_RADIX..Character.MAX_RADIX)
            val length: Int = string.length
            if (length == 0) {
                return null
            }
            val firstChar = string[0]
            val start: Int
            if (firstChar < '0') {
                // Only a leading '+' sign is accepted
                if (length == 1 || firstChar != '+') {
                    return null
                }
                start = 1
            } else {
                start = 0
            }
            // Now parse the digits
            val radixLong = radix.toLong()
            var index = start
            var result = 0L
            var limitBeforeMul = 512409557603043100L // max unsigned value / 36
            while (index < length) {
                val digit = Character.digit(string[index].code, radix)
                if (digit < 0) {
                    return null
                }
                // Flipping the sign bit turns signed comparison into unsigned comparison
                if (result xor Long.MIN_VALUE > limitBeforeMul xor Long.MIN_VALUE) {
                    if (limitBeforeMul != 512409557603043100L) {
                        return null
                    }
                    // Unsigned division of the maximum unsigned value by the radix
                    limitBeforeMul = if (radixLong < 0L) {
                        if (-1L xor Long.MIN_VALUE < radixLong xor Long.MIN_VALUE) 0L else 1L
                    } else {
                        // Shifting -1 right without sign gives the largest positive Long, which
                        // signed division can handle. Doubling that quotient and adding one if the
                        // remainder still reaches the radix yields the exact unsigned quotient.
                        // For radix 10: 922337203685477580 doubled is 1844674407370955160, the
                        // remainder 15 is at least 10, and the bound becomes 1844674407370955161.
                        val quotient = ((-1L ushr 1) / radixLong) shl 1
                        val rem = -1L - quotient * radixLong
                        quotient + if (rem xor Long.MIN_VALUE >= radixLong xor Long.MIN_VALUE) 1L else 0L
                    }
                    if (result xor Long.MIN_VALUE > limitBeforeMul xor Long.MIN_VALUE) {
                        return null
                    }
                }
                // The bound check above keeps this product within 64 unsigned bits, so only the
                // digit addition can still wrap, and the test below catches that.
                val temp = result * radixLong
                result = (digit.toLong() and 0xFFFFFFFFL) + temp
                // Adding the digit wrapped around the unsigned range
                if (result xor Long.MIN_VALUE < temp xor Long.MIN_VALUE) {
                    return null
                }
                index++
            }
            return result.toULong()
        }

        /**
         * Walks back from end while the preceding character is whitespace, never past start, and
         * returns an exclusive end. Over "ab   " with start 0 and end 5 it returns 2, and when
         * start >= end it returns end unchanged.
         */
        @JvmStatic
        fun findTrimEnd(start: Int, end: Int, value: String): Int {
            var current = end
            while (current > start && value[current - 1].isWhitespace()) {
                current--
            }
            return current
        }

        /**
         * Counterpart of findTrimEnd: it advances from start past whitespace but never beyond end,
         * so an all-blank range returns end and the caller gets an empty slice.
         */
        @JvmStatic
        fun findTrimStart(start: Int, end: Int, value: String): Int {
            var current = start
            while (current < end && value[current].isWhitespace()) {
                current++
            }
            return current
        }

        /**
         * Checks a SHA256withRSA signature over the UTF-8 bytes of data, with the signature given
         * as URL-safe base64 using '-' and '_'. Any exception, including bad base64, a key of the
         * wrong type or a malformed signature, is returned as false, so callers cannot tell a
         * failed check from an error.
         */
        @JvmStatic
        fun verifySignature(publicKey: PublicKey, data: String, signature: String): Boolean { // Create a Signature object
            try {
                val signatureInstance: Signature = Signature.getInstance("SHA256withRSA")
                signatureInstance.initVerify(publicKey)
                signatureInstance.update(data.toByteArray(StandardCharsets.UTF_8))
                // Decode the signature from base64
                val decodedSignature: ByteArray = Base64.decode(signature, Base64.URL_SAFE)
                // Verify the signature
                return signatureInstance.verify(decodedSignature)
            } catch (e: Exception) {
                return false
            }
        }

        /**
         * Builds a zzr from manifest meta-data: the numeric APP_ID of the application, then the
         * smallest APP_SHORTCUTS_MAX_NUMBER and the last declared target activity found across the
         * enabled, exported launcher activities. It returns null when the application info cannot
         * be read or APP_ID is missing or not a Long.
         */
        @JvmStatic
        fun buildAppShortcutInfo(context: Context): zzr? {
            val packageName = context.packageName

            // Read APP_ID
            val bundle: Bundle? = try {
                Wrappers.packageManager(context)
                    .getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                    ?.metaData
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }

            // This stays at its starting value unless some qualifying activity declares a target.
            var userSpecifiedTarget = ""
            val appId: Long? = if (bundle != null) {
                try {
                    // An absent or non-numeric APP_ID makes parseLong throw NumberFormatException,
                    // which is turned into null and ends the method below.
                    java.lang.Long.parseLong(bundle.getString("com.google.android.gms.games.APP_ID", ""))
                } catch (e: NumberFormatException) {
                    null
                }
            } else {
                null
            }

            if (appId == null) {
                // Can't proceed without the APP_ID
                return null
            }

            // Find activities that are exported and enabled
            val launchActivityIntent = Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(packageName)

            val allActivities: List<ResolveInfo> = context.packageManager.queryIntentActivities(
                launchActivityIntent,
                795136
            )
            val exportedLaunchActivities = ArrayList<ResolveInfo>()
            for (info in allActivities) {
                val activityInfo = info.activityInfo ?: continue
                val componentStatus = context.packageManager.getComponentEnabledSetting(
                    ComponentName(activityInfo.packageName, activityInfo.name)
                )
                // COMPONENT_ENABLED_STATE_DEFAULT means there is no runtime override, so the
                // manifest enabled attribute decides. Any explicit state other than ENABLED leaves
                // the activity out.
                val isEnabled =
                    if (componentStatus == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
                        activityInfo.enabled
                    } else {
                        componentStatus == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    }
                // Activities that are disabled or not exported add nothing to the meta-data scan
                // below.
                if (isEnabled && info.activityInfo.exported) {
                    exportedLaunchActivities.add(info)
                }
            }

            // Get MAX_SHORTCUTS & TargetName (if set)
            var maxShortcuts = Int.MAX_VALUE
            // maxShortcuts starts at Int.MAX_VALUE and only shrinks, so the lowest limit declared
            // by any qualifying activity wins; if none declares one, it stays Int.MAX_VALUE.
            for (info in exportedLaunchActivities) {
                val activityInfo = info.activityInfo ?: continue
                val componentName = ComponentName(activityInfo.packageName, activityInfo.name)
                val details = try {
                    context.packageManager.getActivityInfo(componentName, 795264)
                } catch (_: PackageManager.NameNotFoundException) {
                    null
                }
                // Activities whose details cannot be read, or that have no meta-data, are skipped.
                val metaData = details?.metaData ?: continue
                maxShortcuts = minOf(
                    maxShortcuts,
                    metaData.getInt("com.google.android.gms.games.APP_SHORTCUTS_MAX_NUMBER", Int.MAX_VALUE)
                )
                // Each activity that declares a target overwrites the earlier value, so the last
                // one in query order wins; an activity without the key passes the current value
                // through as the default.
                userSpecifiedTarget = metaData.getString(
                    "com.google.android.gms.games.APP_SHORTCUTS_TARGET_ACTIVITY",
                    userSpecifiedTarget
                )
            }

            // The target name is trimmed, and the component always points at
            // PlayGamesAppShortcutsActivity inside the caller's package.
            return zzr(
                appId,
                context.packageName,
                maxShortcuts,
                ComponentName(context, PlayGamesAppShortcutsActivity::class.java),
                userSpecifiedTarget.trim(),
            )
        }

        /**
         * Passes the arguments through to y_2 and adds the value held in
         * com.moloco.sdk.internal.ortb.e.a and a new PublisherCallback(19); the cast throws
         * ClassCastException if that value is not a d_2.
         */
        @JvmStatic
        fun createRequestHandler(
            scope: CoroutineScope,
            createAd: (Any?) -> Unit,
            adUnitId: String,
            createListener: (Any?) -> Unit,
            adFormatType: AdFormatType,
            services: i_2,
            recorder: c_2,
            callback: () -> Unit,
        ): y_2 {
            return y_2(
                scope,
                createAd,
                adUnitId,
                createListener,
                com.moloco.sdk.internal.ortb.e.a.value as d_2,
                PublisherCallback(19),
                adFormatType,
                services,
                recorder,
                callback,
            )
        }

        /**
         * For an h0 whose resource type is Image, it returns a q_2 built from ad.a.a and the size,
         * with no cleanup. Otherwise a background block receives mraidHtml: if that stays null, a
         * static web view loads generated HTML, and if not, the HTML goes to the mraid q_2. The
         * chosen renderer is stored in z_2.a under its hashCode and returned inside an s_2 with a
         * RenderedAdCleanup, or the method returns null when there is no renderer.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        suspend fun renderVastAd(
            ad: i0,
            context: Context,
            eventRecorder: com.moloco.sdk.internal.services.events.c_2,
            renderConfig: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.a1_2,
            width: Int,
            height: Int,
            callbacks: () -> Unit,
            listener: (Any?) -> Unit,
            isMraid: Boolean,
            renderInlineInstallSurvey: k,
        ): s_2? {
            val imageRenderer = if (ad is h0 && ad.a.b == n_2.Image) {
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.q_2(ad.a.a, width, height)
            } else {
                null
            }
            if (imageRenderer != null) {
                // The image path returns before any web view or coroutine scope is created, so
                // there is nothing to clean up.
                return s_2(imageRenderer, null)
            }

            val mraidHtml = Ref.ObjectRef<String?>()
            // withContext suspends until the t01 block finishes on Dispatchers.Default, so
            // whatever it stores in mraidHtml is visible when the element is read below.
            withContext(Dispatchers.Default, t01(mraidHtml, ad, null, 18, false) as suspend CoroutineScope.() -> Unit)

            // All three holders start empty and only the branch taken fills its own, so the
            // cleanup gets either the mraid renderer or the web view with its scope, and null for
            // the rest.
            val mraidAd = Ref.ObjectRef<com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.q_2?>()
            val staticWebView = Ref.ObjectRef<com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.c_2?>()
            val webViewScope = Ref.ObjectRef<CoroutineScope?>()
            val html = mraidHtml.element
            val renderer: n0_2?
            if (html == null) {
                val applicationContext = context.applicationContext
                val webView = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.c_2(
                    applicationContext,
                    com.moloco.sdk.internal.services.x_2(renderConfig, eventRecorder),
                    j.a(),
                    false,
                    50
                )
                staticWebView.element = webView
                // The scope is kept in webViewScope so the cleanup can reach it; both the
                // click-through collector and the u_2 job run in it on the main dispatcher.
                val scope = CoroutineScope(Dispatchers.Main)
                webViewScope.element = scope
                // Each clickthroughEvent emission runs the b_2 block built from callbacks, for as
                // long as the scope is alive.
                webView.clickthroughEvent
                    .onEach(b_2(callbacks, null, 1) as suspend (Any?) -> Unit)
                    .launchIn(scope)
                scope.launch(block = u_2(webView, listener, null, 0) as suspend CoroutineScope.() -> Unit)

                // As an expression without else, this when must cover every subclass of i0. f0
                // passes its text through unchanged, g0 puts its text into the src of a full-size
                // borderless iframe, and a non-image h0 resource becomes a script src.
                val content = when (ad) {
                    is h0 -> {
                        val resource = ad.a
                        when (resource.b) {
                            n_2.Image -> "<html><head></head><body style=\"margin:0;padding:0\"><img src=\"" +
                                resource.a +
                                "\" width=\"100%\" style=\"max-width:100%;max-height:100%;\" /></body></html>"
                            else -> "<script src=\"" + resource.a + "\"></script>"
                        }
                    }
                    is f0 -> ad.a.a
                    is g0 -> "<iframe frameborder=\"0\" scrolling=\"no\" marginheight=\"0\" marginwidth=\"0\" style=\"border: 0px; margin: 0px;\" width=100% height=100% src=\"" +
                        ad.a.a + "\"></iframe>"
                }

                try {
                    webView.htmlCssFixer
                    // The content is prefixed with a viewport meta tag and a body style with no
                    // margin and no overflow, then loaded with an https base URL so relative
                    // references resolve against that origin.
                    webView.loadDataWithBaseURL(
                        "https://appassets.androidplatform.net",
                        "\n        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> \n        <style> body { margin:0; padding:0; overflow:hidden; } </style>\n        " + content,
                        "text/html",
                        "utf-8",
                        null
                    )
                } catch (e: Exception) {
                    // A load failure is only logged, and the web view is still used as the
                    // renderer.
                    MolocoLogger.error("BaseWebView", e.toString(), e)
                }
                renderer = webView
            } else {
                val scope = CoroutineScope(Dispatchers.Main)
                val mraidRenderer = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.q_2(
                    context,
                    html,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.c_2(2),
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.c_2(2),
                    callbacks,
                    listener,
                    renderConfig,
                    a12(context, scope, isMraid),
                    renderInlineInstallSurvey,
                    1024
                )
                mraidAd.element = mraidRenderer
                // The safe cast leaves renderer null when e() does not return an n0_2, and the
                // method then returns null.
                renderer = mraidRenderer.e() as? n0_2
            }

            // Register the renderer under its hash code so it can be looked up later
            val rendererId: Int?
            if (renderer != null) {
                val hashCode = renderer.hashCode()
                z_2.a.put(hashCode, renderer)
                rendererId = hashCode
            } else {
                rendererId = null
            }
            // The cleanup is built even without an id, but it is only handed back inside s_2 when
            // rendererId exists.
            val cleanup = RenderedAdCleanup(rendererId, mraidAd, staticWebView, webViewScope, 9)
            return if (rendererId != null) {
                s_2(p_2(rendererId), cleanup)
            } else {
                null
            }
        }

        /**
         * Copies the pixels under a view's rect from its Activity window into a new bitmap with
         * PixelCopy, and the outcome reaches callback through a_2 on handler. Each failure path
         * calls callback.a() and returns: an API level below O, no Activity or window found from
         * the root view's context, a bitmap allocation error, or PixelCopy.request throwing.
         */
        @JvmStatic
        fun captureViewScreenshot(
            view: View,
            handler: Handler,
            config: Bitmap.Config,
            callback: io.bidmachine.rendering.internal.screenshot.b_2
        ) {
            // PixelCopy.request with a Window source exists only from API 26.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                callback.a()
                return
            }
            val rootView = io.bidmachine.util.q_2.p(view)
            val context = rootView?.context
            // An Activity context is used as it is, a ContextWrapper is passed to q_2.m, and any
            // other or null context gives no window and an early callback.
            val activity: Activity? = when (context) {
                is Activity -> context
                is ContextWrapper -> io.bidmachine.util.q_2.m(context, 0)
                else -> null
            }
            val window = activity?.window
            if (window == null) {
                callback.a()
                return
            }
            val rect = io.bidmachine.util.q_2.u(view)
            // createBitmap throws for a zero or negative width or height and can fail for lack of
            // memory, so any Throwable is caught.
            val bitmap = try {
                Bitmap.createBitmap(rect.width(), rect.height(), config)
            } catch (e: Throwable) {
                callback.a()
                return
            }
            val copyListener = io.bidmachine.rendering.internal.screenshot.a_2(0, callback, bitmap)
            try {
                // The copy is asynchronous: its result arrives later at copyListener on handler,
                // and only a throw from request itself is handled here.
                PixelCopy.request(window, rect, bitmap, copyListener, handler)
            } catch (e: Throwable) {
                callback.a()
            }
        }

        /**
         * Appends one pair from raw[start, end) to params, trimming whitespace around the name and
         * value. Without '=' (separatorIndex -1), a non-blank name is added with an empty value
         * list; with '=', the value may be empty, but a blank name drops the pair. Example: "a = b
         * " with separator 2 appends a → "b", while " =x" appends nothing.
         */
        @JvmStatic
        fun parseQueryPair(
            params: ParametersBuilder,
            raw: String,
            start: Int,
            separatorIndex: Int,
            end: Int
        ) {
            if (separatorIndex == -1) {
                val keyStart = findTrimStart(start, end, raw)
                // keyStart is passed as the lower bound so trimming from the end never crosses it;
                // an all-blank range gives keyEnd == keyStart and nothing is added.
                val keyEnd = findTrimEnd(keyStart, end, raw)
                if (keyEnd > keyStart) {
                    params.appendAll(raw.substring(keyStart, keyEnd), emptyList())
                }
            } else {
                val keyStart = findTrimStart(start, separatorIndex, raw)
                val keyEnd = findTrimEnd(keyStart, separatorIndex, raw)
                if (keyEnd > keyStart) {
                    val key = raw.substring(keyStart, keyEnd)
                    val valueStart = findTrimStart(separatorIndex + 1, end, raw)
                    val valueEnd = findTrimEnd(valueStart, end, raw)
                    params.append(key, raw.substring(valueStart, valueEnd))
                }
            }
        }

        /**
         * Cuts the text at its first '.', expands each base64url character into six '0'/'1'
         * characters, and reads fixed-width fields from that with BitReader; any character outside
         * the alphabet gives null. The result combines the first of 24 flags read after the
         * skipped header with whether id 736 is marked in the section that follows. That section
         * is either a range list or a bit field.
         */
        @JvmStatic
        fun parseAdSpecFlags(base64EncodedString: String): io.bidmachine.internal.k? {
            var base64 = base64EncodedString
            val dotIndex = base64.indexOf('.')
            if (dotIndex != -1) {
                base64 = base64.substring(0, dotIndex)
            }

            // Expand every base64url character into six bits
            val binaryStr = StringBuilder(base64.length * 6)
            for (c: Char in base64) {
                val i = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".indexOf(c)

                if (i < 0) {
                    return null
                }

                // Example: 'B' has index 1, whose binary "1" pads to "000001", and '_' has index
                // 63, giving "111111".
                val binaryIdx = i.toString(2)
                binaryStr.append(binaryIdx.padStart(6, '0'))
            }

            val reader = BitReader(binaryStr.toString())
            // The first value read is discarded, and the skips advance past fixed-width fields
            // without reading them; their order and widths must match the layout exactly, or every
            // later read shifts.
            reader.readInt(6)
            reader.skip(36)
            reader.skip(36)
            reader.skip(12)
            reader.skip(12)
            reader.skip(6)
            reader.skip(12)
            reader.skip(12)
            reader.skip(6)
            reader.skip(1)
            reader.skip(1)
            reader.skip(12)
            // Only leadingFlags[0] feeds the result.
            val leadingFlags = BooleanArray(24) { reader.readBit() }
            reader.skip(24)
            reader.skip(1)
            reader.skip(12)

            // In the bit-field branch this 16-bit value is the number of id bits to read.
            val bitFieldSize = reader.readInt(16)
            var entry736Flag = false
            if (reader.readBit()) {
                // Range encoding: a list of single ids or id ranges
                val count = reader.readInt(12)
                for (n in 0 until count) {
                    val isRange = reader.readBit()
                    val rangeStart = reader.readInt(16)
                    val rangeEnd = if (isRange) reader.readInt(16) else rangeStart
                    // Any single id or range that contains 736 sets the flag, and later entries
                    // cannot clear it. A range 700..800 sets it, but a single id 735 does not.
                    if (rangeStart <= 736 && 736 <= rangeEnd) {
                        entry736Flag = true
                    }
                }
            } else {
                // Bit field encoding: one bit per id, starting at 1
                var position = 0
                // Bits are numbered from 1, so the flag comes from the 736th bit read; if the
                // field holds fewer than 736 bits, the flag stays false.
                while (position < bitFieldSize) {
                    val bit = reader.readBit()
                    position++
                    if (position == 736) {
                        entry736Flag = bit
                    }
                }
            }

            return io.bidmachine.internal.k(leadingFlags[0] && entry736Flag)
        }

        /**
         * Adds in Long, where two Ints cannot overflow, then throws ArithmeticException if
         * narrowing changes the value. Example: Int.MAX_VALUE + 1 is 2147483648 as a Long but
         * -2147483648 as an Int, so it throws.
         */
        @JvmStatic
        fun addExact(a: Int, b: Int): Int {
            val result = a.toLong() + b
            val truncated: Int = result.toInt()
            if (result != truncated.toLong()) {
                throw ArithmeticException("overflow: checkedAdd($a, $b)")
            }
            return truncated
        }

        /**
         * Rebuilds an AccessToken from its JSON form. A version above 1 gives null, and a missing
         * required key (token, expires_at, permissions, declined_permissions, last_refresh,
         * source, application_id, user_id) makes a get call throw JSONException.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun accessTokenFromJson(json: JSONObject): AccessToken? {
            if (json.getInt("version") > 1) {
                com.bykv.vk.openvk.preload.a.d.e.h("Unknown AccessToken serialization format.")
                return null
            }
            val token = json.getString("token")
            val expiresAt = Date(json.getLong("expires_at"))
            val permissions = json.getJSONArray("permissions")
            val declinedPermissions = json.getJSONArray("declined_permissions")
            // expired_permissions is optional and becomes an empty list when absent, while the
            // other two arrays are required.
            val expiredPermissions = json.optJSONArray("expired_permissions")
            val lastRefresh = Date(json.getLong("last_refresh"))
            val source = com.facebook.i_2.valueOf(json.getString("source"))
            val applicationId = json.getString("application_id")
            val userId = json.getString("user_id")
            // A missing data_access_expiration_time becomes Date(0), and a missing graph_domain
            // becomes null.
            val dataAccessExpirationTime = Date(json.optLong("data_access_expiration_time", 0L))
            val graphDomain = json.optString("graph_domain", null)
            return AccessToken(
                token,
                applicationId,
                userId,
                x0.I(permissions),
                x0.I(declinedPermissions),
                if (expiredPermissions == null) ArrayList<String>() else x0.I(expiredPermissions),
                source,
                expiresAt,
                lastRefresh,
                dataAccessExpirationTime,
                graphDomain
            )
        }

        /**
         * Divides and rounds toward positive infinity; the mode is fixed to CEILING. Example: 7 /
         * 2 gives div 3, rem 1, signum 1, so 4; -7 / 2 gives div -3, rem -1, signum -1, so no
         * increment and -3 is returned.
         */
        @JvmStatic
        fun divideRoundingCeiling(p: Int, q: Int): Int {
            val mode = RoundingMode.CEILING
            // A zero divisor throws before any division happens.
            if (q == 0) {
                throw ArithmeticException("/ by zero")
            }
            val div = p / q
            val rem = p - q * div // equal to p % q

            if (rem == 0) {
                return div
            }

            // signum is 1 if p and q are both nonnegative or both negative, and -1 otherwise.
            val signum = 1 or ((p xor q) shr (Int.SIZE_BITS - 1))
            val increment = when (mode) {
                RoundingMode.UNNECESSARY -> {
                    RoundingChecks.checkNoRounding(rem == 0)
                    false
                }
                RoundingMode.DOWN -> false
                RoundingMode.FLOOR -> signum < 0
                RoundingMode.UP -> true
                RoundingMode.CEILING -> signum > 0
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val absRem = Math.abs(rem)
                    // has the same sign as compare(abs(rem), abs(q) / 2)
                    val cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem)
                    if (cmpRemToHalfDivisor == 0) {
                        return div
                    }
                    cmpRemToHalfDivisor > 0
                }
                else -> {
                    androidx.room.a_2.k()
                    return 0
                }
            }
            // The quotient was truncated toward zero, so adding signum moves it one step away from
            // zero, which is up only when the true quotient is positive.
            return if (increment) div + signum else div
        }

        /**
         * Returns true only when display id 0 reports HDR and its supported HDR types include the
         * value 1. A missing DisplayManager or display gives false.
         */
        @JvmStatic
        fun isDolbyVisionSupported(context: Context): Boolean {
            val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager?
            val display = displayManager?.getDisplay(0)
            if (display != null && display.isHdr) {
                val supportedHdrTypes = display.hdrCapabilities.supportedHdrTypes
                for (type in supportedHdrTypes) {
                    if (type == 1) {
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun enumEntries(entries: Array<Enum<*>>): EnumEntryList<Enum<*>> {
            return EnumEntryList<Enum<*>>(entries)
        }

        @JvmStatic
        fun getCurrentToken(): AccessToken? {
            return h.f.m().c
        }

        /**
         * Accepts bare base64 or PEM text: it strips newlines and the BEGIN/END PUBLIC KEY lines,
         * decodes the rest as an X.509 key spec and builds an RSA key. Unlike verifySignature it
         * catches nothing, so bad base64 or key bytes throw to the caller.
         */
        @JvmStatic
        fun parsePublicKey(rawKey: String): PublicKey { // Remove any newlines and headers/footers (for PEM format)
            val publicKeyPEM: String = rawKey
                .replace("\n", "")
                .replace("-----BEGIN PUBLIC KEY-----", "")
                .replace("-----END PUBLIC KEY-----", "")
            // Decode the Base64-encoded public key
            val encoded: ByteArray = Base64.decode(publicKeyPEM, Base64.DEFAULT)
            // Create an X509EncodedKeySpec and KeyFactory
            val keySpec: X509EncodedKeySpec = X509EncodedKeySpec(encoded)
            val keyFactory: KeyFactory = KeyFactory.getInstance("RSA")
            // Generate the public key
            return keyFactory.generatePublic(keySpec)
        }

        /**
         * Builds an https URL for the keys path on the host in com.facebook.x_2.r and hands it to
         * an i_2 task on the executor from x_2.c(), along with the key id, ref, lock and
         * condition. It then waits and returns whatever ref holds, which may be null.
         */
        @JvmStatic
        fun fetchPublicKeyJson(keyIdentifier: String): String? {
            val searchURL = URL("https", "www." + com.facebook.x_2.r, "/.well-known/oauth/openid/keys/")
            val lock: ReentrantLock = ReentrantLock()
            val condition = lock.newCondition()
            val ref = Ref.ObjectRef<String?>()
            com.facebook.x_2.c().execute(
                androidx.media3.exoplayer.audio.i_2(searchURL, ref, keyIdentifier, lock, condition, 14)
            )

            lock.withLock { // Wait for the result for a maximum of 5 seconds
                // await releases the lock while it waits and returns on a signal or after 5000 ms;
                // its result is ignored, so a timeout just returns the current ref value.
                condition.await(5000L, TimeUnit.MILLISECONDS)
            }
            return ref.element
        }

        @JvmStatic
        fun isCurrentTokenActive(): Boolean {
            // A null current token counts as inactive; otherwise the result is the negation of
            // token.b().
            val token = h.f.m().c
            return token != null && !token.b()
        }

        @JvmStatic
        fun <T> sequenceIterator(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> {
            return kotlin.sequences.iterator(block)
        }

        /**
         * Splits the text on '&' and hands each pair to parseQueryPair, keeping only the first '='
         * of each pair as its separator; empty input returns Parameters.Empty. Example:
         * "a=1&b&c=x=y" gives a → "1", b with no values and c → "x=y".
         */
        @JvmStatic
        fun parseQueryString(s: String): Parameters {
            if (s.length - 1 < 0) {
                return Parameters.Empty
            }
            val params = ParametersBuilder(15)
            var nameIndex = 0
            var separatorIndex = -1
            var count = 0
            // At most 1000 parameters are read
            for (index in 0..s.length - 1) {
                if (count == 1000) {
                    return params.build()
                }
                val ch = s[index]
                if (ch == '&') {
                    parseQueryPair(params, s, nameIndex, separatorIndex, index)
                    // The separator is reset so the next pair's first '=' is found afresh.
                    nameIndex = index + 1
                    count++
                    separatorIndex = -1
                } else if (ch == '=' && separatorIndex == -1) {
                    separatorIndex = index
                }
            }
            // When the cap is reached, the text after the 1000th '&' is not parsed as a final
            // pair.
            if (count != 1000) {
                parseQueryPair(params, s, nameIndex, separatorIndex, s.length)
            }
            return params.build()
        }

        /**
         * These conversions all write big-endian order whatever the platform: intToBytes(1) is 00
         * 00 00 01, and floatToBytes(1.0f) gives its IEEE 754 bits 3F 80 00 00.
         */
        @JvmStatic
        fun floatToBytes(value: Float): ByteArray {
            return ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN).putFloat(value).array()
        }

        @JvmStatic
        fun intToBytes(value: Int): ByteArray {
            return ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN).putInt(value).array()
        }

        @JvmStatic
        fun longToBytes(value: Long): ByteArray {
            return ByteBuffer.allocate(8).order(ByteOrder.BIG_ENDIAN).putLong(value).array()
        }

        @JvmStatic
        fun stringToUtf8Bytes(value: String): ByteArray {
            return value.toByteArray(StandardCharsets.UTF_8)
        }

        /**
         * Goes through toJsonValue, so non-String map keys inside the collection are dropped and
         * nulls become JSON null; listOf(1, null) gives the UTF-8 bytes of "[1,null]".
         */
        @JvmStatic
        fun collectionToJsonBytes(value: Collection<*>): ByteArray {
            return toJsonValue(value).toString().toByteArray(StandardCharsets.UTF_8)
        }
    }

    /**
     * These ten members have no body here, so every concrete subclass must implement them all.
     */
    abstract fun setPrevRelaxed(node: n4_2?, value: n4_2?)

    abstract fun setThread(node: n4_2?, newVal: Thread?)

    abstract fun compareAndSetHead(obj: o4?, expect: b3_2?, update: b3_2?): Boolean

    abstract fun compareAndSetTail(obj: o4?, expect: Any?, update: Any?): Boolean

    abstract fun compareAndSetNext(obj: o4?, expect: n4_2?, update: n4_2?): Boolean

    abstract fun tryAcquireLock(arg: LockRequest?): Boolean

    abstract fun isHeldExclusively(): Boolean

    abstract fun collectSnapshot(value: AggregateState?, out: Set<*>?)

    abstract fun countMatching(value: AggregateState?): Int

    abstract fun getCount(): Long
}
