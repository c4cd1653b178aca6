package io.bidmachine.core;

import android.util.Log;

import kotlin.jvm.functions.Function0;

/**
 * The SDK's debug log; the message is only made when logging is on.
 */
public final class a_2 {
    public static volatile boolean enabled;

    private a_2() {
    }

    public static void b(String tag, Function0<?> message) {
        if (enabled) {
            Log.d(tag, String.valueOf(message.invoke()));
        }
    }
}
