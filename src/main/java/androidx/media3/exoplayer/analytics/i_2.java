/*
 * Carries an AudioTrackConfig with its event time. invoke casts the listener to AnalyticsListener
 * and calls M for type 0 or m for any other type.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.audio.AudioSink;

public final class i_2 implements ListenerSet.Event {
  public final int type;
  public final AudioSink.AudioTrackConfig audioTrackConfig;
  public final AnalyticsListener.EventTime eventTime;

  public i_2(
      AnalyticsListener.EventTime eventTime, AudioSink.AudioTrackConfig audioTrackConfig, int type) {
    this.type = type;
    this.eventTime = eventTime;
    this.audioTrackConfig = audioTrackConfig;
  }

  @Override
  public final void invoke(Object obj) {
    // Because only 0 is tested, types 1, 2 and -1 all reach m.
    switch (this.type) {
      case 0:
        ((AnalyticsListener) obj).M(this.eventTime, this.audioTrackConfig);
        break;
      default:
        ((AnalyticsListener) obj).m(this.eventTime, this.audioTrackConfig);
        break;
    }
  }
}
