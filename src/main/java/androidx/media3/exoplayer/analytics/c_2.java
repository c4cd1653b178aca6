package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

/**
 * Same dispatch pattern as b_2, but the value is a String.
 */
public final class c_2 implements ListenerSet.Event {
  public final int b;
  public final String d;
  public final AnalyticsListener.EventTime c;

  public c_2(AnalyticsListener.EventTime eventTime, String value, int type) {
    this.b = type;
    this.c = eventTime;
    this.d = value;
  }

  public c_2(
      AnalyticsListener.EventTime eventTime, String value, long unusedFirst, long unusedSecond, int type) {
    this.b = type;
    this.c = eventTime;
    this.d = value;
  }

  @Override
  public final void invoke(Object obj) {
    switch (this.b) {
      case 0:
        ((AnalyticsListener) obj).N(this.c, this.d);
        break;
      case 1:
        ((AnalyticsListener) obj).R(this.c, this.d);
        break;
      case 2:
        ((AnalyticsListener) obj).O(this.c, this.d);
        break;
      // Every type outside 0 to 2 reaches l, so a new type needs its own case above this one.
      default:
        ((AnalyticsListener) obj).l(this.c, this.d);
        break;
    }
  }
}
