package androidx.media3.exoplayer.analytics;

import androidx.media3.common.Format;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderReuseEvaluation;

/**
 * Passes the format to E for type 0 and to b for every other type.
 */
public final class h implements ListenerSet.Event {
  public final int b;
  public final Format d;
  public final AnalyticsListener.EventTime c;

  public h(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation, int type) {
    this.b = type;
    this.c = eventTime;
    this.d = format;
  }

  @Override
  public final void invoke(Object obj) {
    switch (this.b) {
      case 0:
        ((AnalyticsListener) obj).E(this.c, this.d);
        break;
      default:
        ((AnalyticsListener) obj).b(this.c, this.d);
        break;
    }
  }
}
