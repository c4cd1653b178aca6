/*
 * Wraps an event time and a boolean so a ListenerSet can deliver them later to each
 * AnalyticsListener. invoke casts the listener and routes both values by type.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

/**
 * Dispatches one boolean-valued listener event chosen by type. The constructor takes the type last,
 * after the value.
 */
public final class b_2 implements ListenerSet.Event {
  public final int type;
  public final boolean value;
  public final AnalyticsListener.EventTime eventTime;

  public b_2(AnalyticsListener.EventTime eventTime, boolean value, int type) {
    this.type = type;
    this.eventTime = eventTime;
    this.value = value;
  }

  @Override
  public final void invoke(Object obj) {
    // Types 0, 1 and 2 each name a method. Every other value, including a negative one, falls to
    // h, so an out-of-range type still notifies and does not fail.
    switch (this.type) {
      case 0:
        ((AnalyticsListener) obj).w(this.eventTime, this.value);
        break;
      case 1:
        ((AnalyticsListener) obj).A(this.eventTime, this.value);
        break;
      case 2:
        ((AnalyticsListener) obj).a(this.eventTime, this.value);
        break;
      default:
        ((AnalyticsListener) obj).h(this.eventTime, this.value);
        break;
    }
  }
}
