// Stand-in for the InMobi SDK: hands a time and a count on to a video ad component.
package com.inmobi.media;

public final class k7_2 {
	private k7_2() {
	}

	public static void b(Z6 target, long time, int count) {
		target.lastTime = time;
		target.lastCount = count;
	}
}
