package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

/**
 * Serves both listener families. eventTime is held as Object, and type decides which EventTime
 * and listener types it is cast to.
 */
public final class e implements ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.Event {
  public final Object eventTime;
  public final int type;
  public final float value;

  public e(Object eventTime, float value, int type) {
    this.type = type;
    this.eventTime = eventTime;
    this.value = value;
  }

  @Override
  public final void invoke(Object obj) {
    switch (this.type) {
      case 0:
        ((AnalyticsListener) obj).K((AnalyticsListener.EventTime) this.eventTime, this.value);
        break;
      // Every type but 0 expects the exoplayer2 types, and a mismatch raises ClassCastException.
      default:
        com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.w(
            (com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) this.eventTime,
            this.value,
            (com.google.android.exoplayer2.analytics.AnalyticsListener) obj);
        break;
    }
  }
}
