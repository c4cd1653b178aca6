package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The BMIFV: a random id made on first use and kept in its own preferences file, so it lasts as
 * long as the app's install.
 */
public final class BidMachineSharedPreferenceKt {

    private static final String KEY_BMIFV = "bmifv";

    private BidMachineSharedPreferenceKt() {
    }

    public static synchronized String obtainBMIFV(final Context context, final String store) {
        SharedPreferences prefs = context.getSharedPreferences(store, Context.MODE_PRIVATE);
        String bmifv = prefs.getString(KEY_BMIFV, null);
        if (bmifv == null || bmifv.isEmpty()) {
            bmifv = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_BMIFV, bmifv).apply();
        }
        return bmifv;
    }

}
