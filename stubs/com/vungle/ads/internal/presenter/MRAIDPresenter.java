// Stand-in for the Vungle SDK: the MRAID presenter, told a time by a player callback; it keeps the last one.
package com.vungle.ads.internal.presenter;

public class MRAIDPresenter {
	public long lastTime;

	public static void b(MRAIDPresenter presenter, long time) {
		presenter.lastTime = time;
	}
}
