/*
 * Holds two ints and an event time for delivery either to a media3 AnalyticsListener or, through
 * DefaultAnalyticsCollector.K, to an exoplayer2 one.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

/**
 * Carries two ints and an untyped event time. first and second reach both branches in the same order.
 */
public final class k implements ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.Event {
  public final int type;
  public final Object eventTime;
  public final int first;
  public final int second;

  public k(int first, int second, int type, Object eventTime) {
    this.type = type;
    this.eventTime = eventTime;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void invoke(Object obj) {
    // Type 0 needs eventTime to be a media3 EventTime. Any other type casts it to the exoplayer2
    // EventTime, so a mismatched object throws ClassCastException on invoke.
    switch (this.type) {
      case 0:
        ((AnalyticsListener) obj).f((AnalyticsListener.EventTime) this.eventTime, this.first, this.second);
        break;
      default:
        com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.K((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) this.eventTime, this.first, this.second, (com.google.android.exoplayer2.analytics.AnalyticsListener) obj);
        break;
    }
  }
}
