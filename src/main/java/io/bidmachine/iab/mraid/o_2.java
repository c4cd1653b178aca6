package io.bidmachine.iab.mraid;

import io.bidmachine.iab.b_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An MRAID interstitial: showing (b), closed (c), its listener (f), loaded (g), close reported (h),
 * failed (i), destroy after close (j) and destroyed.
 */
public class o_2 {
    public final AtomicBoolean b = new AtomicBoolean(false);
    public final AtomicBoolean c = new AtomicBoolean(false);
    public p_2 f;
    public boolean g;
    public boolean h;
    public boolean i;
    public boolean j;
    public boolean destroyed;

    /**
     * The interstitial is no longer on screen.
     */
    public static void b(o_2 interstitial) {
        interstitial.b.set(false);
    }

    /**
     * Reports a show failure to the listener.
     */
    public void c(b_2 error) {
        p_2 listener = f;
        if (listener != null) {
            listener.D(this, error);
        }
    }

    public void d() {
        destroyed = true;
        f = null;
    }
}
