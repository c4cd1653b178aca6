/*
 * Reports an AudioTrackConfig to the listener in the dispatcher's b field. Action 0 reports the
 * track as initialized and any other action reports it as released.
 */
package androidx.media3.exoplayer.audio;

import androidx.media3.common.util.Util;

public final class AudioTrackConfigNotifier implements Runnable {
    public final int action;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final AudioSink.AudioTrackConfig config;

    public AudioTrackConfigNotifier(AudioRendererEventListener.EventDispatcher eventDispatcher, AudioSink.AudioTrackConfig audioTrackConfig, int action) {
        this.action = action;
        this.dispatcher = eventDispatcher;
        this.config = audioTrackConfig;
    }

    @Override
    public final void run() {
        // Both branches pass the same config and differ only in the callback, so reporting a
        // release needs an instance built with a nonzero action.
        switch (this.action) {
            case 0:
                Util.castNonNull(this.dispatcher.b).onAudioTrackInitialized(this.config);
                return;
            default:
                Util.castNonNull(this.dispatcher.b).onAudioTrackReleased(this.config);
                return;
        }
    }
}
