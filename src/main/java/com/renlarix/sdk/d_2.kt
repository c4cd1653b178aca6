/*
 * Bundles many unrelated one-shot actions into one no-argument function: kind picks a branch in
 * invoke, which casts the stored values c and d to the types that branch needs. Each kind must be
 * paired with values of matching types, because a mismatch fails with ClassCastException only when
 * invoke runs. Side-effect branches return Unit; the others return a computed value such as a URL
 * path, descriptor, name map or regex match.
 */
package com.renlarix.sdk

import android.view.View
import android.widget.FrameLayout

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle

import collections.EmptyMapHolder

import com.facebook.appevents.h
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.MolocoInitStatus
import com.moloco.sdk.publisher.MolocoInitializationListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.d1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.v_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.k

import functions.Callback

import generated.EnumTypeDescriptor
import generated.GeneratedDescriptor

import http.ParsedUrl

import json.AlternativeNames
import json.JsonFormat
import json.JsonSettings

import kinds.SerialKinds

import kotlinx.serialization.descriptors.SerialDescriptor

import schema.DescriptorChecks

import serialization.EnumCodec
import serialization.SchemaException

import text.CompiledRegex
import text.RegexMatch
import text.TextSearch

/**
 * Runs one of several bundled actions on the two captured values, selected by [kind].
 */
class d_2(
  @JvmField val kind: Int,
  @JvmField val c: Any?,
  @JvmField val d: Any?
) : Function0<Any?> {

  /**
   * Fixes kind at 5 and swaps the arguments, storing the template in c and the string in d as
   * branch 5 expects.
   */
  constructor(
    value: String,
    template: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a_2
  ) : this(5, template, value)

  /**
   * Negative kinds and any kind above 12 fall through to the regex search.
   */
  override fun invoke(): Any? {
    return when (kind) {
      0 -> RenlaRixOmniAd.a(c as RenlaRixOmniAd, d as String)
      1 -> {
        val layout = c as FrameLayout
        val callback = d as com.moloco.sdk.internal.d_2
        // Runs the callback at once if the layout is attached; otherwise defers it through an
        // attach-state listener built from the same layout and callback.
        if (layout.isAttachedToWindow) {
          com.moloco.sdk.internal.d_2.a(callback, layout)
        } else {
          layout.addOnAttachStateChangeListener(com.moloco.sdk.internal.c_2(layout, callback, layout))
        }
        Unit
      }
      2 -> {
        (c as MolocoInitializationListener).onMolocoInitializationStatus(d as MolocoInitStatus)
        Unit
      }
      3 -> {
        (c as View).removeOnAttachStateChangeListener(d as v_2)
        Unit
      }
      4 -> {
        (c as Lifecycle).c(d as androidx.savedstate.a_2)
        Unit
      }
      5 -> {
        val value = d as String
        val template = c as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a_2
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.loader.a_2(
          value, template.c, template.e
        )
      }
      6 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.a_2.a(c as Callback, d as String)
      7 -> k.b.a.a(c as View, d as k)
      8 -> {
        val view = c as View
        val listener = d as d1_2
        // ViewTreeObserver throws IllegalStateException once it is no longer alive, so the removal
        // is skipped then.
        if (view.viewTreeObserver.isAlive) {
          view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
        Unit
      }
      9 -> {
        @Suppress("UNCHECKED_CAST")
        val state = c as MutableState<Boolean>
        val action = d as Function0<*>
        MolocoLogger.info("AdWebViewRenderer", "Countdown finished - skip button is now available")
        state.value = true
        action.invoke()
        Unit
      }
      10 -> {
        val segments = c as ArrayList<*>
        val url = d as ParsedUrl
        val urlString = url.urlString
        // An empty segment list, or no slash after the scheme, yields an empty string.
        if (!segments.isEmpty()) {
          // The path starts after "<protocol>://".
          val pathStart = TextSearch.indexOf(urlString, '/', url.protocol.name.length + 3, 4)
          if (pathStart != -1) {
            val pathEnd = TextSearch.indexOfAny(urlString, charArrayOf('?', '#'), pathStart, false)
            // The path ends before the first '?' or '#', dropping query and fragment, or runs to
            // the string's end if neither occurs.
            return if (pathEnd == -1) urlString.substring(pathStart) else urlString.substring(pathStart, pathEnd)
          }
        }
        ""
      }
      11 -> {
        val codec = c as EnumCodec
        val serialName = d as String
        // Returns the cached descriptor if present; otherwise builds one named serialName with one
        // element per enum constant name, in array order.
        var enumDescriptor: GeneratedDescriptor? = codec.cachedDescriptor as EnumTypeDescriptor?
        if (enumDescriptor == null) {
          @Suppress("UNCHECKED_CAST")
          val values = codec.values as Array<Enum<*>>
          val created = EnumTypeDescriptor(serialName, values.size)
          for (value in values) {
            created.addElement(value.name, false)
          }
          enumDescriptor = created
        }
        enumDescriptor
      }
      12 -> {
        val descriptor = c as SerialDescriptor
        val json = d as JsonFormat
        val map: MutableMap<String, Int> = LinkedHashMap()
        val configuration: JsonSettings = json.configuration
        DescriptorChecks.validate(descriptor, json)
        val elementsCount = descriptor.elementsCount
        for (i in 0 until elementsCount) {
          val annotations: Iterable<*> = descriptor.getElementAnnotations(i)
          val matching = ArrayList<Any?>()
          for (annotation in annotations) {
            if (annotation is AlternativeNames) {
              matching.add(annotation)
            }
          }
          // An element's names count only when it carries exactly one AlternativeNames annotation;
          // zero or several are ignored.
          val alternativeNames = (if (matching.size == 1) matching[0] else null) as AlternativeNames?
          if (alternativeNames != null) {
            val names = alternativeNames.names
            if (names != null) {
              for (name in names) {
                val entity = if (descriptor.kind == SerialKinds.ENUM) "enum value" else "property"
                // A name already claimed, by another element or earlier in the same list, throws
                // rather than overwriting the earlier index.
                if (map.containsKey(name)) {
                  throw SchemaException(
                    "The suggested name '" + name + "' for " + entity + " " + descriptor.f(i) +
                      " is already one of the names for " + entity + " " +
                      descriptor.f((h.n(name, map) as Number).toInt()) + "" + descriptor
                  )
                }
                map[name] = i
              }
            }
          }
        }
        // An empty result becomes the shared EmptyMapHolder.INSTANCE instead of the new map.
        if (map.isEmpty()) EmptyMapHolder.INSTANCE else map
      }
      else -> {
        val regex = c as CompiledRegex
        val input = d as CharSequence
        val matcher = regex.pattern.matcher(input)
        // Searches from index 0 and returns null on no match, otherwise a RegexMatch over the
        // matcher and input.
        if (matcher.find(0)) RegexMatch(matcher, input) else null
      }
    }
  }
}
