/*
 * Converts or filters each incoming value before forwarding it to the downstream collector, using
 * the kind fixed at construction to choose one of eight branches. The only state is the two
 * constructor fields. Some branches emit nothing for certain inputs, and kind 3 can return early
 * after a side call. Each branch casts the value to the type it expects, so a value of the wrong
 * type throws ClassCastException.
 */
package app.coroutines2

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.ensureActive

class MappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Checks for cancellation before every forward, so a cancelled collector stops at
                // the next value instead of handing it downstream.
                coroutineContext.ensureActive()
                downstream.emit(value)
            }
            1 -> value?.let { downstream.emit(it) }
            2 -> {
                // A null value passes the nullable cast but fails the v_2 check, so only non-null
                // v_2 instances go downstream.
                val v = value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.w_2?
                if (v is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.v_2) downstream.emit(v)
            }
            3 -> {
                // Reduces the value to a Boolean: s_2 emits its a.n, u_2 emits its a.r, and t_2,
                // v_2 or null emit false.
                val b = when (val v = value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.w_2?) {
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.s_2 -> v.a.n
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.u_2 -> v.a.r
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.t_2,
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.v_2,
                    null -> false
                    else -> {
                        // Any other subtype emits nothing; the call runs and the branch returns
                        // before reaching the emit below.
                        io.bidmachine.ads.networks.adaptiverendering.f.b()
                        return
                    }
                }
                downstream.emit(b)
            }
            4 -> {
                // For example, a code of 0 emits c_2.a, while a code of 3 emits d_2(3).
                val code = (value as kotlin.q_2).b
                downstream.emit(
                    if (code == 0) com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.c_2.a
                    else com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.d_2(code)
                )
            }
            5 -> {
                // A null value emits null rather than being skipped.
                val url = (value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.s_2?)?.b
                downstream.emit(url)
            }
            6 -> {
                val source = value as Size
                // Both sides must be at least 0.5f, or nothing is emitted. For example,
                // Size(10.4f, 20.6f) rounds to w.a_2(10) and w.a_2(21), while a zero or negative
                // side falls through to null.
                val size = if (source == Size.Unspecified) {
                    w.f.c
                } else if (source.width >= 0.5f && source.height >= 0.5f) {
                    // Non-finite dimensions stay undefined
                    val width = source.width
                    val widthDimension: a.a_2 =
                        if (!width.isInfinite() && !width.isNaN()) w.a_2(source.width.roundToInt()) else w.b_2.c
                    val height = source.height
                    val heightDimension: a.a_2 =
                        if (!height.isInfinite() && !height.isNaN()) w.a_2(source.height.roundToInt()) else w.b_2.c
                    w.f(widthDimension, heightDimension)
                } else {
                    null
                }
                if (size != null) downstream.emit(size)
            }
            else -> {
                val constraints = value as Constraints
                // A zero max on either side emits nothing. For example, maxWidth 300 with an
                // unbounded height becomes w.f(w.a_2(300), w.b_2.c).
                val c = if (constraints.maxWidth != 0 && constraints.maxHeight != 0) {
                    // Unbounded sides stay undefined
                    val width: a.a_2 =
                        if (constraints.hasBoundedWidth) w.a_2(constraints.maxWidth) else w.b_2.c
                    val height: a.a_2 =
                        if (constraints.hasBoundedHeight) w.a_2(constraints.maxHeight) else w.b_2.c
                    w.f(width, height)
                } else {
                    null
                }
                if (c != null) downstream.emit(c)
            }
        }
    }
}
