/*
 * Checks the sink's k0 counter. Once it reaches 300000, it sets Q0 on the renderer behind the
 * sink's listener and resets k0 to 0. At 299999 or below it changes nothing.
 */
package androidx.media3.exoplayer.audio;

public final class SilenceTimeoutChecker implements Runnable {
    public final DefaultAudioSink sink;

    public SilenceTimeoutChecker(DefaultAudioSink defaultAudioSink) {
        this.sink = defaultAudioSink;
    }

    @Override
    public final void run() {
        DefaultAudioSink defaultAudioSink = this.sink;
        if (defaultAudioSink.k0 >= 300000L) {
            ((MediaCodecAudioRenderer.AudioSinkListener) defaultAudioSink.s).this$0.Q0 = true;
            defaultAudioSink.k0 = 0L;
        }
    }
}
