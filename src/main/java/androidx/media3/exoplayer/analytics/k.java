package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

/**
 * Carries two ints and an untyped event time. c and d reach both branches in the same order.
 */
public final class k implements ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.Event {
  public final int b;
  public final Object e;
  public final int c;
  public final int d;

  /**
   * type comes third and eventTime last, so swapped ints still compile but arrive in the wrong
   * order.
   */
  public k(int first, int second, int type, Object eventTime) {
    this.b = type;
    this.e = eventTime;
    this.c = first;
    this.d = second;
  }

  @Override
  public final void invoke(Object obj) {
    switch (this.b) {
      case 0:
        ((AnalyticsListener) obj).f((AnalyticsListener.EventTime) this.e, this.c, this.d);
        break;
      default:
        com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.K((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) this.e, this.c, this.d, (com.google.android.exoplayer2.analytics.AnalyticsListener) obj);
        break;
    }
  }
}
