/*
 * Stores an event time and an int, with type either fixed by the chosen constructor or passed in.
 * invoke casts the listener to AnalyticsListener and sends both values to one of eight methods.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.ListenerSet;

/**
 * Dispatches one int-valued listener event selected by type.
 */
public final class d_2 implements ListenerSet.Event {
  public final int type;
  public final int value;
  public final AnalyticsListener.EventTime eventTime;

  /**
   * Fixes type at 1, so invoke calls e with the event time and value.
   */
  public d_2(AnalyticsListener.EventTime eventTime, MediaItem mediaItem, int value) {
    this.type = 1;
    this.eventTime = eventTime;
    this.value = value;
  }

  /**
   * Fixes type at 3, so invoke routes the value to p.
   */
  public d_2(int value, long unused, AnalyticsListener.EventTime eventTime) {
    this.type = 3;
    this.eventTime = eventTime;
    this.value = value;
  }

  /**
   * The caller supplies the type directly. Values 0 to 6 pick a named case and any other value
   * reaches g.
   */
  public d_2(AnalyticsListener.EventTime eventTime, int value, int type) {
    this.type = type;
    this.eventTime = eventTime;
    this.value = value;
  }

  @Override
  public final void invoke(Object obj) {
    // The int arrives at the listener unchanged whichever branch runs. Type 7, any larger value
    // and any negative value all land on g.
    switch (this.type) {
      case 0:
        ((AnalyticsListener) obj).I(this.eventTime, this.value);
        break;
      case 1:
        ((AnalyticsListener) obj).e(this.eventTime, this.value);
        break;
      case 2:
        ((AnalyticsListener) obj).n(this.eventTime, this.value);
        break;
      case 3:
        ((AnalyticsListener) obj).p(this.eventTime, this.value);
        break;
      case 4:
        ((AnalyticsListener) obj).i(this.eventTime, this.value);
        break;
      case 5:
        ((AnalyticsListener) obj).j(this.eventTime, this.value);
        break;
      case 6:
        ((AnalyticsListener) obj).Q(this.eventTime, this.value);
        break;
      default:
        ((AnalyticsListener) obj).g(this.eventTime, this.value);
        break;
    }
  }
}
