package androidx.media3.exoplayer.audio;

import androidx.media3.exoplayer.DecoderCounters;

/**
 * Receives the audio renderer's events.
 */
public interface AudioRendererEventListener {

    void onAudioEnabled(DecoderCounters counters);

    void onAudioDisabled(DecoderCounters counters);

    void onAudioCodecError(Exception audioCodecError);

    void onAudioSinkError(Exception audioSinkError);

    void onAudioTrackInitialized(AudioSink.AudioTrackConfig audioTrackConfig);

    void onAudioTrackReleased(AudioSink.AudioTrackConfig audioTrackConfig);

    void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onAudioPositionAdvancing(long playoutStartSystemTimeMs);

    /** Holds the listener that the renderer's event runnables report to. */
    final class EventDispatcher {
        public final AudioRendererEventListener b;

        public EventDispatcher(AudioRendererEventListener listener) {
            this.b = listener;
        }
    }
}
