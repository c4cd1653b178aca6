package appcore;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own preferences file.
 */
public final class PrefsProvider {

    private static final String NAME = "BidMachinePref";

    private PrefsProvider() {
    }

    public static SharedPreferences get(final Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

}
