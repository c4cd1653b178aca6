// Stand-in for the InMobi SDK: an ad component told a time by a player callback; it keeps the last one.
package com.inmobi.media;

public class O4 {
	public long lastTime;

	public static void a(O4 target, long time) {
		target.lastTime = time;
	}
}
