package io.bidmachine.iab.mraid;

import android.util.Log;

/**
 * The MRAID debug log; the message is only made when logging is on.
 */
public final class t_2 {
    public static volatile boolean enabled;

    private t_2() {
    }

    public static void b(String tag, r_2 message) {
        if (enabled) {
            Log.d(tag, message.invoke());
        }
    }
}
