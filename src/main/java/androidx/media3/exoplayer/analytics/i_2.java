package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.audio.AudioSink;

/**
 * Passes the audio track config to M for type 0 and to m for any other type.
 */
public final class i_2 implements ListenerSet.Event {
  public final int b;
  public final AudioSink.AudioTrackConfig d;
  public final AnalyticsListener.EventTime c;

  public i_2(
      AnalyticsListener.EventTime eventTime, AudioSink.AudioTrackConfig audioTrackConfig, int type) {
    this.b = type;
    this.c = eventTime;
    this.d = audioTrackConfig;
  }

  @Override
  public final void invoke(Object obj) {
    switch (this.b) {
      case 0:
        ((AnalyticsListener) obj).M(this.c, this.d);
        break;
      default:
        ((AnalyticsListener) obj).m(this.c, this.d);
        break;
    }
  }
}
