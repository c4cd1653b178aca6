// Stand-in for ExoPlayer2: AnalyticsListener with the volume event, and its EventTime.
package com.google.android.exoplayer2.analytics;

public interface AnalyticsListener {
	final class EventTime {
	}

	void onVolumeChanged(EventTime eventTime, float volume);
}
