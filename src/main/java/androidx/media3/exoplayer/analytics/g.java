package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;

/**
 * Dispatches an event that carries only the event time. b picks the listener method.
 */
public final class g implements ListenerSet.Event {
  public final int b;
  public final AnalyticsListener.EventTime c;

  /**
   * Both constructors give the same dispatch for a given type.
   */
  public g(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters, int type) {
    this.b = type;
    this.c = eventTime;
  }

  public g(AnalyticsListener.EventTime eventTime, int type) {
    this.b = type;
    this.c = eventTime;
  }

  @Override
  public final void invoke(Object obj) {
    switch (this.b) {
      case 0:
        ((AnalyticsListener) obj).D(this.c);
        break;
      case 1:
        ((AnalyticsListener) obj).y(this.c);
        break;
      case 2:
        ((AnalyticsListener) obj).c(this.c);
        break;
      case 3:
        ((AnalyticsListener) obj).q(this.c);
        break;
      case 4:
        ((AnalyticsListener) obj).v(this.c);
        break;
      // Types 5 and above, and negatives, call P.
      default:
        ((AnalyticsListener) obj).P(this.c);
        break;
    }
  }
}
