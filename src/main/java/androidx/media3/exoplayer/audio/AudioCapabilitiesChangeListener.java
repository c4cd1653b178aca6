/*
 * Applies audio capability changes to a DefaultAudioSink. When called on the looper stored in the
 * sink's i0 field with capabilities that differ from those in x, it stores them in x. It then
 * notifies the RendererCapabilities listener of the renderer behind the sink's listener, reading
 * that listener under the renderer's lock b. A call from any other looper passes a message naming
 * both threads to okio.a_2.l and returns without changing anything.
 */
package androidx.media3.exoplayer.audio;

import android.os.Looper;

import androidx.media3.exoplayer.BaseRenderer;
import androidx.media3.exoplayer.RendererCapabilities;

public final class AudioCapabilitiesChangeListener implements AudioCapabilitiesReceiver.Listener {
    public final DefaultAudioSink sink;

    public AudioCapabilitiesChangeListener(DefaultAudioSink defaultAudioSink) {
        this.sink = defaultAudioSink;
    }

    @Override
    public final void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        DefaultAudioSink defaultAudioSink = this.sink;
        Looper myLooper = Looper.myLooper();
        Looper looper = defaultAudioSink.i0;
        // The check compares Looper identity. If i0 is null and the calling thread has no looper,
        // both sides are null and the call proceeds.
        if (looper != myLooper) {
            String playbackThreadName = looper == null ? "null" : looper.getThread().getName();
            okio.a_2.l(androidx.compose.runtime.a_2.q("Current looper (",
                    myLooper != null ? myLooper.getThread().getName() : "null", ") is not the playback looper (", playbackThreadName, ")"));
            return;
        }
        // Equal capabilities return early, so no listener is told about an unchanged value.
        if (audioCapabilities.equals(defaultAudioSink.x)) {
            return;
        }
        defaultAudioSink.x = audioCapabilities;
        AudioSink.Listener listener = defaultAudioSink.s;
        if (listener != null) {
            // This cast requires the sink's listener to be a
            // MediaCodecAudioRenderer.AudioSinkListener; any other type throws ClassCastException.
            BaseRenderer renderer = ((MediaCodecAudioRenderer.AudioSinkListener) listener).this$0;
            RendererCapabilities.Listener rendererListener;
            // The renderer's r is read while holding b, and the callback runs after the lock is
            // released.
            synchronized (renderer.b) {
                rendererListener = renderer.r;
            }
            if (rendererListener != null) {
                rendererListener.a(renderer);
            }
        }
    }
}
