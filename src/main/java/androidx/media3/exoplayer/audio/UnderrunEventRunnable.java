/*
 * Forwards an int and two longs to a receiver chosen by action. Action 0 calls onAudioUnderrun on
 * the media3 audio listener, and 1 and 2 call static helpers of the exoplayer2 bandwidth and audio
 * dispatchers. Any other action goes to a collector that builds an event time and records event
 * 1006. On every path the three values pass through unchanged and in the same order.
 */
package androidx.media3.exoplayer.audio;

import androidx.media3.common.util.Util;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.gms.internal.consent_sdk.w_2;

import io.bidmachine.media3.exoplayer.source.c0;

import o6.j0_2;
import o6.q_2;

public final class UnderrunEventRunnable implements Runnable {
    public final int action;
    public final Object target;
    public final int intValue;
    public final long firstLongValue;
    public final long secondLongValue;

    /**
     * Parameters run target, int, first long, second long, then action.
     */
    public UnderrunEventRunnable(Object target, int intValue, long firstLongValue, long secondLongValue, int action) {
        this.action = action;
        this.target = target;
        this.intValue = intValue;
        this.firstLongValue = firstLongValue;
        this.secondLongValue = secondLongValue;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                Util.castNonNull(((AudioRendererEventListener.EventDispatcher) this.target).b).onAudioUnderrun(this.intValue, this.firstLongValue, this.secondLongValue);
                return;
            case 1:
                BandwidthMeter.EventListener.EventDispatcher.a((com.google.android.exoplayer2.upstream.a_2) this.target, this.intValue, this.firstLongValue, this.secondLongValue);
                return;
            case 2:
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher.f((com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) this.target,
                        this.intValue, this.firstLongValue, this.secondLongValue);
                return;
            default:
                // In the default path the collector comes from the target's b field, and the
                // collector's e field holds the queue that decides the event time.
                io.bidmachine.media3.exoplayer.analytics.f collector = ((io.bidmachine.media3.exoplayer.upstream.b_2) this.target).b;
                w_2 queueTracker = collector.e;
                // An empty queue gives w a null argument; otherwise q_2.p takes an element from
                // the queue, cast to c0.
                io.bidmachine.media3.exoplayer.analytics.a_2 eventTime = collector.w(((j0_2) queueTracker.c).isEmpty() ? null : (c0) q_2.p((j0_2) queueTracker.c));
                // The same eventTime goes both to z and into the l_2 built from the three values
                // and the constant 1.
                collector.z(eventTime, 1006, new androidx.media3.exoplayer.analytics.l_2(eventTime, this.intValue, this.firstLongValue, this.secondLongValue, 1));
                return;
        }
    }
}
