/*
 * Implements one Comparator whose ordering is picked by the constructor argument b. Each branch of
 * compare casts both arguments to the type that branch expects and orders them by its own keys, so
 * callers must pass the tag that matches the element type or a ClassCastException follows. Any tag
 * outside 0 to 28 uses the last branch. Tags 12 and 16 build further instances of this class, with
 * tags 15 and 16, to find list maxima and break ties, so those tags form a small chain of
 * orderings that share no state beyond their arguments.
 */
package androidx.compose.ui.node

import percentile.Sample

import com.applovin.impl.y7_2
import com.applovin.impl.z7_2
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.text.webvtt.c_2
import com.google.android.exoplayer2.trackselection.BaseTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.g
import com.google.android.exoplayer2.trackselection.i_2
import com.google.android.exoplayer2.ui.m_2
import com.google.android.exoplayer2.upstream.SlidingPercentile
import com.google.android.exoplayer2.upstream.cache.CacheSpan
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.util.Util
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.i0
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.q_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.x_2

import entries.Entry
import entries.KeyedEntry

import filestore.FileStore

import java.util.Collections
import java.util.Comparator

import kotlin.h
import kotlin.jvm.internal.o_2

import comparison.CompareChain
import comparison.SnapshotsConstants

/**
 * b is fixed at construction and never changes, so one instance always applies the same ordering.
 */
class a_2(val b: Int) : Comparator<Any> {
    override fun compare(first: Any, second: Any): Int {
        when (b) {
            0 -> {
                val node1 = first as LayoutNode
                val node2 = second as LayoutNode
                val layoutDepth1 = node1.F
                val layoutDepth2 = node2.F
                // The larger F sorts later; only equal F values fall through to o_2.c on the w
                // fields.
                return if (layoutDepth1 == layoutDepth2) {
                    o_2.c(node1.w, node2.w)
                } else {
                    layoutDepth1.compareTo(layoutDepth2)
                }
            }
            1 -> {
                val range1 = first as h
                val range2 = second as h
                // Orders by the span c minus b of each pair, smaller spans first: (b=2, c=10)
                // against (b=5, c=6) gives 8 - 1 = 7, so the first sorts after the second.
                return (range1.c as Number).toInt() - (range1.b as Number).toInt() -
                    ((range2.c as Number).toInt() - (range2.b as Number).toInt())
            }
            2 -> {
                val h1 = first as ByteArray
                val h2 = second as ByteArray
                // Length decides first, so a shorter array sorts before a longer one whatever its
                // contents; only equal lengths are compared byte by byte.
                if (h1.size == h2.size) {
                    for (i in h1.indices) {
                        // Bytes are signed, so 0x80 (-128) sorts before 0x7F (127); [1, 2] against
                        // [1, 5] returns -3 at index 1.
                        val diff = h1[i] - h2[i]
                        if (diff != 0) {
                            return diff
                        }
                    }
                } else {
                    return h1.size - h2.size
                }
                // Equal lengths with no differing byte, including two empty arrays, compare equal.
                return 0
            }
            3 -> return SlidingPercentile.a(first as Sample, second as Sample)
            4 -> return SlidingPercentile.b(first as Sample, second as Sample)
            5 -> return y7_2.b(first as z7_2, second as z7_2)
            // Downloads that started earlier sort first.
            6 -> return Util.compareLong((first as Download).startTimeMs, (second as Download).startTimeMs)
            7 -> {
                val a3: c_2 = first as c_2
                val b3: c_2 = second as c_2
                return a3.a.b.compareTo(b3.a.b)
            }
            8 -> {
                val webvttCueInfo1: com.google.android.exoplayer2.text.webvtt.WebvttCueInfo =
                    first as com.google.android.exoplayer2.text.webvtt.WebvttCueInfo
                val webvttCueInfo2: com.google.android.exoplayer2.text.webvtt.WebvttCueInfo =
                    second as com.google.android.exoplayer2.text.webvtt.WebvttCueInfo
                // Cues are ordered by ascending start time; cues starting together compare equal,
                // so their relative order is left to the sort's stability.
                return webvttCueInfo1.startTimeUs.compareTo(webvttCueInfo2.startTimeUs)
            }
            9 -> return BaseTrackSelection.a(first as Format, second as Format)
            10 -> return DefaultTrackSelector.d(first as Int, second as Int)
            11 -> return DefaultTrackSelector.c(first as Int, second as Int)
            12 -> {
                val trackInfos1 = first as MutableList<i_2>
                val trackInfos2 = second as MutableList<i_2>
                // Three keys are used in turn: the maxima under tag 15 compared with i_2.d, then
                // the list sizes, then the maxima under tag 16 compared with tag 16.
                // Collections.max throws on an empty list, so both lists must hold at least one
                // element.
                return CompareChain.startWith(
                    i_2.d(
                        Collections.max(trackInfos1, a_2(15)),
                        Collections.max(trackInfos2, a_2(15)),
                    ),
                )
                    .compareInts(trackInfos1.size, trackInfos2.size)
                    .compareWith(
                        Collections.max(trackInfos1, a_2(16)),
                        Collections.max(trackInfos2, a_2(16)),
                        a_2(16),
                    ).result()
            }
            13 -> {
                val list1 = first as List<Comparable<Any>>
                val list2 = second as List<Comparable<Any>>
                // Takes each list's natural maximum and compares them with that element's d, so
                // both maxima must be trackselection.c_2 instances.
                return (Collections.max(list1) as com.google.android.exoplayer2.trackselection.c_2).d(
                    Collections.max(list2) as com.google.android.exoplayer2.trackselection.c_2,
                )
            }
            14 -> {
                val list1 = first as List<*>
                val list2 = second as List<*>
                // Only the first element of each list matters; an empty list throws
                // IndexOutOfBoundsException.
                return (list1[0] as g)
                    .d(list2[0] as g)
            }
            15 -> return i_2.d(first as i_2, second as i_2)
            16 -> {
                val a4 = first as i_2
                val b4 = second as i_2
                // Only the first argument's f and i pick the ordering, and that one choice is
                // applied to both elements in the later keys.
                val aIsWithinConstraints = a4.f && a4.i
                val aSupportOrdering = if (aIsWithinConstraints) {
                    DefaultTrackSelector.FORMAT_VALUE_ORDERING
                } else {
                    DefaultTrackSelector.FORMAT_VALUE_ORDERING.reverse()
                }
                // The first key is j, compared under the reversed ordering when forceLowestBitrate
                // is set and under NO_ORDER otherwise; then k and j again under the ordering
                // chosen above.
                return SnapshotsConstants.START
                    .compareWith(
                        a4.j,
                        b4.j,
                        if (a4.g.forceLowestBitrate) {
                            DefaultTrackSelector.FORMAT_VALUE_ORDERING.reverse()
                        } else {
                            DefaultTrackSelector.NO_ORDER
                        },
                    )
                    .compareWith(a4.k, b4.k, aSupportOrdering)
                    .compareWith(a4.j, b4.j, aSupportOrdering)
                    .result()
            }
            17 -> {
                val a5 = first as m_2
                val b5 = second as m_2
                // b is compared with the arguments swapped, so larger b sorts first; ties then go
                // to ascending c and then ascending d.
                var comparisonResult = b5.b.compareTo(a5.b)
                if (comparisonResult == 0) {
                    comparisonResult = a5.c.compareTo(b5.c)
                    if (comparisonResult == 0) {
                        comparisonResult = a5.d.compareTo(b5.d)
                    }
                }
                return comparisonResult
            }
            18 -> {
                val a6 = first as m_2
                val b6 = second as m_2
                // All three keys, a then c then d, are compared second-to-first, so the ordering
                // is descending on each.
                var comparisonResult = b6.a.compareTo(a6.a)
                if (comparisonResult == 0) {
                    comparisonResult = b6.c.compareTo(a6.c)
                    if (comparisonResult == 0) {
                        comparisonResult = b6.d.compareTo(a6.d)
                    }
                }
                return comparisonResult
            }
            19 -> {
                val a = first as java.io.File
                val b = second as java.io.File
                // Prefer in decreasing order of last modified time.
                return b.lastModified().compareTo(a.lastModified())
            }
            20 -> {
                val a = first as Entry
                val b = second as Entry
                // Both entries must be KeyedEntry, or the cast throws ClassCastException; they are
                // ordered by ascending key.
                return (a as KeyedEntry).key
                    .compareTo((b as KeyedEntry).key)
            }
            21 -> {
                val classA = first as i0
                val classB = second as i0
                // x_2.i of the second element is passed first, which swaps the operands relative
                // to the o_2.c call in tag 0.
                val i2 = x_2.i(classB)
                return o_2.c(
                    i2,
                    x_2.i(classA),
                )
            }
            22 -> {
                val classA = first as q_2
                val classB = second as q_2
                val tracking1 = classA.h
                val tracking2 = classB.h
                // Uses the same swapped-operand pattern as tag 21, applied to each element's h
                // field.
                val i2 = x_2.i(tracking2)
                return o_2.c(
                    i2,
                    x_2.i(tracking1),
                )
            }
            23 -> {
                val span1: CacheSpan = first as CacheSpan
                val span2: CacheSpan = second as CacheSpan

                return LeastRecentlyUsedCacheEvictor.a(span1, span2)
            }
            // Names are compared second-to-first, so files sort in descending name order.
            24 -> return (second as java.io.File).name.compareTo((first as java.io.File).name)
            // Only the first FileStore.nameKeyLength characters count, so names sharing that
            // prefix compare equal: with a length of 4, "abcd_x" and "abcd_y" give 0. A name
            // shorter than that length throws StringIndexOutOfBoundsException.
            25 -> return (first as java.io.File).name
                .substring(0, FileStore.nameKeyLength)
                .compareTo(
                    (second as java.io.File).name.substring(
                        0,
                        FileStore.nameKeyLength,
                    ),
                )
            26 -> {
                val a = first as String
                val b = second as String
                // Plain lexicographic order by UTF-16 code unit, so "B" (66) sorts before "a"
                // (97).
                return a.compareTo(b)
            }
            27 -> {
                val a = first as io.bidmachine.ads.networks.gam.m_2
                val b = second as io.bidmachine.ads.networks.gam.m_2
                // The result is negated, so larger d.b sorts first.
                return -(a.d.b.compareTo(b.d.b))
            }
            28 -> {
                val a = first as io.bidmachine.ads.networks.gam.k
                val b = second as io.bidmachine.ads.networks.gam.k
                // The result is negated, so larger b sorts first.
                return -(a.b.compareTo(b.b))
            }
            else -> {
                // Every tag not matched above lands here, so a wrong tag shows up as a
                // ClassCastException on b_2.
                val a = first as io.bidmachine.ads.networks.gam.versions.v21_0_0.b_2
                val b = second as io.bidmachine.ads.networks.gam.versions.v21_0_0.b_2
                return a.b.a(b.b)
            }
        }
    }
}
