/*
 * Holds an event time and a string for later delivery to an AnalyticsListener. invoke switches on
 * type to pick one of four listener methods.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class c_2 implements ListenerSet.Event {
  public final int type;
  public final String value;
  public final AnalyticsListener.EventTime eventTime;

  public c_2(AnalyticsListener.EventTime eventTime, String value, int type) {
    this.type = type;
    this.eventTime = eventTime;
    this.value = value;
  }

  /**
   * Only eventTime, value and type are stored, so invoke behaves exactly as for the three-argument
   * form with the same type.
   */
  public c_2(
      AnalyticsListener.EventTime eventTime, String value, long unusedFirst, long unusedSecond, int type) {
    this.type = type;
    this.eventTime = eventTime;
    this.value = value;
  }

  @Override
  public final void invoke(Object obj) {
    // Any type other than 0, 1 or 2 reaches l, so type 3 and type -1, for example, notify the same
    // method.
    switch (this.type) {
      case 0:
        ((AnalyticsListener) obj).N(this.eventTime, this.value);
        break;
      case 1:
        ((AnalyticsListener) obj).R(this.eventTime, this.value);
        break;
      case 2:
        ((AnalyticsListener) obj).O(this.eventTime, this.value);
        break;
      default:
        ((AnalyticsListener) obj).l(this.eventTime, this.value);
        break;
    }
  }
}
