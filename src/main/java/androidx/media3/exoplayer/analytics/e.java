package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

/**
 * Serves both listener families. d is held as Object, and b decides which EventTime and listener
 * types it is cast to.
 */
public final class e implements ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.Event {
  public final Object d;
  public final int b;
  public final float c;

  public e(Object eventTime, float value, int type) {
    this.b = type;
    this.d = eventTime;
    this.c = value;
  }

  @Override
  public final void invoke(Object obj) {
    switch (this.b) {
      case 0:
        ((AnalyticsListener) obj).K((AnalyticsListener.EventTime) this.d, this.c);
        break;
      // Every type but 0 expects the exoplayer2 types, and a mismatch raises ClassCastException.
      default:
        com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.w(
            (com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) this.d,
            this.c,
            (com.google.android.exoplayer2.analytics.AnalyticsListener) obj);
        break;
    }
  }
}
