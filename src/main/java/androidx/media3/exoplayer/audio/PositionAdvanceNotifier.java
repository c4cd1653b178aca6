/*
 * Passes a single long to one of four receivers chosen by action. Action 0 calls
 * onAudioPositionAdvancing on the media3 audio listener in the dispatcher's b field, and 1 calls a
 * static helper of the exoplayer2 audio dispatcher. Action 2 calls MRAIDPresenter.b and every
 * other value calls O4.a.
 */
package androidx.media3.exoplayer.audio;

import androidx.media3.common.util.Util;

import com.inmobi.media.O4;
import com.vungle.ads.internal.presenter.MRAIDPresenter;

public final class PositionAdvanceNotifier implements Runnable {
    public final int action;
    public final Object target;
    /**
     * Forwarded as is to whichever receiver runs; no conversion happens here.
     */
    public final long timestamp;

    public PositionAdvanceNotifier(Object target, long timestamp, int action) {
        this.action = action;
        this.target = target;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        // target is cast only inside the chosen branch, so its type must match the action or run
        // throws ClassCastException.
        switch (this.action) {
            case 0:
                Util.castNonNull(((AudioRendererEventListener.EventDispatcher) this.target).b).onAudioPositionAdvancing(this.timestamp);
                return;
            case 1:
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher.a((com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) this.target,
                        this.timestamp);
                return;
            case 2:
                MRAIDPresenter.b((MRAIDPresenter) this.target, this.timestamp);
                return;
            default:
                O4.a((O4) this.target, this.timestamp);
                return;
        }
    }
}
