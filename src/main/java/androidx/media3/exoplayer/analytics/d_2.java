package androidx.media3.exoplayer.analytics;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.ListenerSet;

/**
 * Dispatches one int-valued listener event selected by b.
 */
public final class d_2 implements ListenerSet.Event {
  public final int b;
  public final int d;
  public final AnalyticsListener.EventTime c;

  /**
   * Always sets type 1, so invoke always calls e with the value.
   */
  public d_2(AnalyticsListener.EventTime eventTime, MediaItem mediaItem, int value) {
    this.b = 1;
    this.c = eventTime;
    this.d = value;
  }

  /**
   * Always sets type 3, so invoke always calls p.
   */
  public d_2(int value, long unused, AnalyticsListener.EventTime eventTime) {
    this.b = 3;
    this.c = eventTime;
    this.d = value;
  }

  /**
   * The only constructor whose type the caller chooses. Types 7 and above, or negative, fall
   * through to g.
   */
  public d_2(AnalyticsListener.EventTime eventTime, int value, int type) {
    this.b = type;
    this.c = eventTime;
    this.d = value;
  }

  @Override
  public final void invoke(Object obj) {
    switch (this.b) {
      case 0:
        ((AnalyticsListener) obj).I(this.c, this.d);
        break;
      case 1:
        ((AnalyticsListener) obj).e(this.c, this.d);
        break;
      case 2:
        ((AnalyticsListener) obj).n(this.c, this.d);
        break;
      case 3:
        ((AnalyticsListener) obj).p(this.c, this.d);
        break;
      case 4:
        ((AnalyticsListener) obj).i(this.c, this.d);
        break;
      case 5:
        ((AnalyticsListener) obj).j(this.c, this.d);
        break;
      case 6:
        ((AnalyticsListener) obj).Q(this.c, this.d);
        break;
      default:
        ((AnalyticsListener) obj).g(this.c, this.d);
        break;
    }
  }
}
