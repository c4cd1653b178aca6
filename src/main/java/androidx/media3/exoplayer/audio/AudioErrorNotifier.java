/*
 * Hands a stored exception to the listener in the dispatcher's b field, as a codec error for
 * action 0 or as a sink error for any other action.
 */
package androidx.media3.exoplayer.audio;

import androidx.media3.common.util.Util;

public final class AudioErrorNotifier implements Runnable {
    public final int action;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final Exception error;

    public AudioErrorNotifier(AudioRendererEventListener.EventDispatcher eventDispatcher, Exception error, int action) {
        this.action = action;
        this.dispatcher = eventDispatcher;
        this.error = error;
    }

    @Override
    public final void run() {
        // The action is fixed at construction, so an instance reports the same kind of error each
        // time it runs.
        switch (this.action) {
            case 0:
                Util.castNonNull(this.dispatcher.b).onAudioCodecError(this.error);
                return;
            default:
                Util.castNonNull(this.dispatcher.b).onAudioSinkError(this.error);
                return;
        }
    }
}
