/*
 * Forwards one boolean to a receiver chosen by action, keeping the receiver as an untyped target.
 * Action 0 calls onSkipSilenceEnabledChanged on the media3 audio listener in the dispatcher's b
 * field. Most other codes call static helpers of other classes. Codes 4 and 5 do their work
 * inline: 4 guards a possibly null component and catches any Throwable, and 5 changes a player
 * field only when the value differs.
 */
package androidx.media3.exoplayer.audio;

import android.content.Context;

import androidx.media3.common.util.Util;

import com.applovin.impl.i4;
import com.google.android.exoplayer2.p_2;
import com.inmobi.media.V8;
import com.inmobi.media.ab_2;
import com.inmobi.media.t4_2;

import io.bidmachine.iab.mraid.y_2;
import io.bidmachine.media3.common.util.s_2;
import io.bidmachine.media3.exoplayer.o_2;
import io.bidmachine.media3.exoplayer.r_2;

public final class SkipSilenceNotifier implements Runnable {
    public final int action;
    public final Object target;
    public final boolean enabled;

    /**
     * Unlike the other notifiers in this package, action comes first in the constructor.
     */
    public SkipSilenceNotifier(int action, Object target, boolean enabled) {
        this.action = action;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                Util.castNonNull(((AudioRendererEventListener.EventDispatcher) this.target).b).onSkipSilenceEnabledChanged(this.enabled);
                return;
            case 1:
                i4.u((i4) this.target, this.enabled);
                return;
            case 2:
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher.g((com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) this.target,
                        this.enabled);
                return;
            case 3:
                com.mbridge.msdk.system.a_2.c((com.mbridge.msdk.system.a_2) this.target, this.enabled);
                return;
            case 4:
                io.bidmachine.ads.networks.mraid.a_2 mraidAdapter = (io.bidmachine.ads.networks.mraid.a_2) this.target;
                // Anything thrown by the nested j call, errors included, goes to the static i
                // helper instead of escaping run.
                try {
                    y_2 mraidComponent = mraidAdapter.b;
                    // A null b skips the call and returns normally.
                    if (mraidComponent != null) {
                        mraidComponent.j.j(this.enabled);
                    }
                    return;
                } catch (Throwable th) {
                    io.bidmachine.core.a_2.i(th);
                    return;
                }
            case 5:
                o_2 playerComponent = ((io.bidmachine.media3.exoplayer.audio.e) this.target).b;
                int sdkInt = s_2.a_4;
                r_2 player = playerComponent.b;
                // When a0 already equals the flag, nothing is written or sent. For example, a0
                // false and enabled false just returns.
                if (player.a0 != this.enabled) {
                    player.a0 = this.enabled;
                    // a0 is assigned before e is called, so code reached from e sees the new
                    // value.
                    player.m.e(23, new p_2(this.enabled, 6));
                    return;
                }
                return;
            case 6:
                V8.B((V8) this.target, this.enabled);
                return;
            case 7:
                // Here target is an android Context, not a dispatcher.
                ab_2.a((Context) this.target, this.enabled);
                return;
            default:
                // The default case passes null as the middle argument of t4_2.a.
                t4_2.a((t4_2) this.target, null, this.enabled);
                return;
        }
    }
}
