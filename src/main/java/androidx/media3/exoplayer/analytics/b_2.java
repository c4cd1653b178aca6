package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

/**
 * Dispatches one boolean-valued listener event chosen by b. The constructor takes the type last,
 * after the value.
 */
public final class b_2 implements ListenerSet.Event {
  public final int b;
  public final boolean d;
  public final AnalyticsListener.EventTime c;

  public b_2(AnalyticsListener.EventTime eventTime, boolean value, int type) {
    this.b = type;
    this.c = eventTime;
    this.d = value;
  }

  @Override
  public final void invoke(Object obj) {
    switch (this.b) {
      case 0:
        ((AnalyticsListener) obj).w(this.c, this.d);
        break;
      case 1:
        ((AnalyticsListener) obj).A(this.c, this.d);
        break;
      case 2:
        ((AnalyticsListener) obj).a(this.c, this.d);
        break;
      // Any type other than 0, 1 or 2 lands here, negatives included.
      default:
        ((AnalyticsListener) obj).h(this.c, this.d);
        break;
    }
  }
}
