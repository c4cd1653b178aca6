/*
 * Serves three callback styles from three untyped slots d, e and f plus an int. accept feeds g0.o
 * from a drm.e source and two load objects. invoke either passes two position infos to an
 * AnalyticsListener or hands the same slots to DefaultAnalyticsCollector.j0. What the slots
 * actually hold depends on which constructor built the object, so each path casts them back.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import io.bidmachine.media3.exoplayer.source.g0;
import io.bidmachine.media3.exoplayer.source.t_2;
import io.bidmachine.media3.exoplayer.source.y_2;

public final class j implements ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.Event, io.bidmachine.media3.common.util.d_2 {
  public final int type;
  public final Object d;
  public final Object e;
  public final Object f;
  public final int value;

  /**
   * Fixes type at 2 and stores the arguments in the shapes that accept casts back to.
   */
  public j(
      io.bidmachine.media3.exoplayer.drm.e source, t_2 firstArgument, y_2 secondArgument, int value) {

    this.d = source;
    this.e = firstArgument;
    this.f = secondArgument;
    this.value = value;
    this.type = 2;
  }

  public j(int value, int type, Object first, Object second, Object third) {
    this.type = type;
    this.d = first;
    this.value = value;
    this.e = second;
    this.f = third;
  }

  @Override
  public void accept(Object obj) {
    // source.a and source.b become the first two arguments of o, ahead of the stored e and f and
    // the int value.
    io.bidmachine.media3.exoplayer.drm.e source = (io.bidmachine.media3.exoplayer.drm.e) this.d;
    ((g0) obj).o(source.a, source.b, (t_2) this.e, (y_2) this.f, this.value);
  }

  @Override
  public void invoke(Object obj) {
    // Type 0 uses media3 types. Any other type casts d, e and f to exoplayer2 types, and j0 takes
    // value before the position infos, unlike J.
    switch (this.type) {
      case 0:
        ((AnalyticsListener) obj).J((AnalyticsListener.EventTime) this.d, (Player.PositionInfo) this.e, (Player.PositionInfo) this.f, this.value);
        break;
      default:
        com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.j0((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) this.d, this.value, (com.google.android.exoplayer2.Player.PositionInfo) this.e, (com.google.android.exoplayer2.Player.PositionInfo) this.f, (com.google.android.exoplayer2.analytics.AnalyticsListener) obj);
        break;
    }
  }
}
