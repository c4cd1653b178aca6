// Stand-in for BidMachine's repackaged media3 Util: the device API level (a_4).
package io.bidmachine.media3.common.util;

import android.os.Build;

public final class s_2 {
	public static final int a_4 = Build.VERSION.SDK_INT;

	private s_2() {
	}
}
