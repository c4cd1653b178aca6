/*
 * Reports a decoder's name, the time it finished initializing and how long initialization took.
 * The receiving dispatcher is kept as an untyped target. The action picks both the cast applied to
 * target and the callback: 0 and 1 call the media3 audio and video listeners in the dispatcher's b
 * field. Action 2 and every other value pass the dispatcher to static helpers of the exoplayer2
 * audio and video dispatchers.
 */
package androidx.media3.exoplayer.audio;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class DecoderInitializedNotifier implements Runnable {
    public final int action;
    /**
     * target must have the dispatcher type its action expects; a mismatch throws
     * ClassCastException only when run executes.
     */
    public final Object target;
    public final String decoderName;
    public final long initializedTimestampMs;
    public final long initializationDurationMs;

    /**
     * Parameter order here is action, the two times, target, then name, unlike the field order.
     */
    public DecoderInitializedNotifier(int action, long initializedTimestampMs, long initializationDurationMs, Object target, String decoderName) {
        this.action = action;
        this.target = target;
        this.decoderName = decoderName;
        this.initializedTimestampMs = initializedTimestampMs;
        this.initializationDurationMs = initializationDurationMs;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                Util.castNonNull(((AudioRendererEventListener.EventDispatcher) this.target).b).onAudioDecoderInitialized(this.decoderName, this.initializedTimestampMs, this.initializationDurationMs);
                return;
            case 1:
                Util.castNonNull(((VideoRendererEventListener.EventDispatcher) this.target).b).onVideoDecoderInitialized(this.decoderName, this.initializedTimestampMs, this.initializationDurationMs);
                return;
            // The exoplayer2 branches pass the dispatcher itself to the static j and h helpers
            // instead of reading a listener field here.
            case 2:
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher.j((com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) this.target,
                        this.decoderName, this.initializedTimestampMs, this.initializationDurationMs);
                return;
            default:
                com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher.h((com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher) this.target,
                        this.decoderName, this.initializedTimestampMs, this.initializationDurationMs);
                return;
        }
    }
}
