/*
 * Delivers an audio enabled or disabled event, with its DecoderCounters, to the listener held in
 * the dispatcher's b field. Action 0 reports enabled; every other value reports disabled.
 */
package androidx.media3.exoplayer.audio;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;

public final class AudioCountersNotifier implements Runnable {
    public final int action;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    public AudioCountersNotifier(AudioRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters decoderCounters, int action) {
        this.action = action;
        this.dispatcher = eventDispatcher;
        this.counters = decoderCounters;
    }

    @Override
    public final void run() {
        // castNonNull hands b back unchanged, so a null listener fails with NullPointerException
        // on the call itself.
        switch (this.action) {
            case 0:
                Util.castNonNull(this.dispatcher.b).onAudioEnabled(this.counters);
                return;
            // Every action other than 0 lands here, negative values included.
            default:
                // Synchronizes on the counters so their latest values are visible to the listener.
                synchronized (this.counters) {
                }
                Util.castNonNull(this.dispatcher.b).onAudioDisabled(this.counters);
                return;
        }
    }
}
