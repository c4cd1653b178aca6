/*
 * Delivers a Format with its event time to an AnalyticsListener. Type 0 selects E and any other
 * type selects b.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.Format;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderReuseEvaluation;

public final class h implements ListenerSet.Event {
  public final int type;
  public final Format format;
  public final AnalyticsListener.EventTime eventTime;

  /**
   * Only eventTime, format and type are stored, so invoke never sees the DecoderReuseEvaluation.
   */
  public h(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation, int type) {
    this.type = type;
    this.eventTime = eventTime;
    this.format = format;
  }

  @Override
  public final void invoke(Object obj) {
    switch (this.type) {
      case 0:
        ((AnalyticsListener) obj).E(this.eventTime, this.format);
        break;
      default:
        ((AnalyticsListener) obj).b(this.eventTime, this.format);
        break;
    }
  }
}
