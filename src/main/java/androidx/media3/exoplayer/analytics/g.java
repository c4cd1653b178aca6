/*
 * Records only an event time and a type. invoke passes the time alone to one of six
 * AnalyticsListener methods.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;

/**
 * Dispatches an event that carries only the event time. type picks the listener method.
 */
public final class g implements ListenerSet.Event {
  public final int type;
  public final AnalyticsListener.EventTime eventTime;

  /**
   * Produces the same event as the two-argument constructor given the same eventTime and type,
   * since only those two values are stored.
   */
  public g(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters, int type) {
    this.type = type;
    this.eventTime = eventTime;
  }

  public g(AnalyticsListener.EventTime eventTime, int type) {
    this.type = type;
    this.eventTime = eventTime;
  }

  @Override
  public final void invoke(Object obj) {
    // Types 0 to 4 each select a method. Type 5 and every other value reach P.
    switch (this.type) {
      case 0:
        ((AnalyticsListener) obj).D(this.eventTime);
        break;
      case 1:
        ((AnalyticsListener) obj).y(this.eventTime);
        break;
      case 2:
        ((AnalyticsListener) obj).c(this.eventTime);
        break;
      case 3:
        ((AnalyticsListener) obj).q(this.eventTime);
        break;
      case 4:
        ((AnalyticsListener) obj).v(this.eventTime);
        break;
      default:
        ((AnalyticsListener) obj).P(this.eventTime);
        break;
    }
  }
}
