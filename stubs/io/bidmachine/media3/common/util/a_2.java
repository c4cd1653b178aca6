// Stand-in for BidMachine's repackaged media3 Log: error lines to the platform log.
package io.bidmachine.media3.common.util;

import android.util.Log;

public final class a_2 {
	private a_2() {
	}

	public static void o(String tag, String message, Throwable throwable) {
		Log.e(tag, message, throwable);
	}
}
