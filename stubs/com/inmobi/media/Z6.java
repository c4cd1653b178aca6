// Stand-in for the InMobi SDK: a video ad component that keeps the last time and count it was told.
package com.inmobi.media;

public class Z6 {
	public long lastTime;
	public int lastCount;
}
