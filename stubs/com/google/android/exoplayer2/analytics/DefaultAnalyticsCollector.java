// Stand-in for ExoPlayer2: DefaultAnalyticsCollector's static forward of a volume change to a listener.
package com.google.android.exoplayer2.analytics;

public final class DefaultAnalyticsCollector {
	private DefaultAnalyticsCollector() {
	}

	public static void w(AnalyticsListener.EventTime eventTime, float volume, AnalyticsListener listener) {
		listener.onVolumeChanged(eventTime, volume);
	}
}
