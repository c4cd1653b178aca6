package io.bidmachine.internal;

import android.content.SharedPreferences;

/**
 * The preferences in which a consent platform stores the IAB keys.
 */
public final class ConsentPrefs {

    public final SharedPreferences a;

    public ConsentPrefs(final SharedPreferences prefs) {
        a = prefs;
    }

}
