package androidx.media3.exoplayer.audio;

/**
 * Plays decoded audio.
 */
public interface AudioSink {

    /** The configuration of an audio track the sink opened or released. */
    final class AudioTrackConfig {
    }
}
