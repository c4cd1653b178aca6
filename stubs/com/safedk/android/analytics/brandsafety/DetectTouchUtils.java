// Stand-in for SafeDK brand safety: records the touches that each ad SDK's views receive.
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class DetectTouchUtils {
	private static final Map<String, Integer> touches = new HashMap<>();

	public static synchronized void viewOnTouch(String sdkPackage, View view, MotionEvent event) {
		if (event != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			touches.merge(sdkPackage, 1, Integer::sum);
		}
	}

	/** How many touches began on views of the given SDK. */
	public static synchronized int touchCount(String sdkPackage) {
		return touches.getOrDefault(sdkPackage, 0);
	}
}
