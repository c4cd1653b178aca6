// Stand-in for BidMachine's DeviceUtils: reads the telephony service and the display metrics of a context.
package io.bidmachine.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

public final class DeviceUtils {
	private DeviceUtils() {
	}

	public static TelephonyManager getTelephonyManager(Context context) {
		Object service = context.getSystemService(Context.TELEPHONY_SERVICE);
		return service instanceof TelephonyManager ? (TelephonyManager) service : null;
	}

	public static DisplayMetrics getDisplayMetrics(Context context) {
		return context.getResources().getDisplayMetrics();
	}
}
