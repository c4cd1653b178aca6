package androidx.media3.exoplayer.analytics;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.audio.AudioSink;

/**
 * Receives the player's analytics events, each with the time it happened. The method names are
 * the short ones the events in this package call.
 */
public interface AnalyticsListener {

  /** When and where in the playback an event happened. */
  final class EventTime {
  }

  void w(EventTime eventTime, boolean value);

  void A(EventTime eventTime, boolean value);

  void a(EventTime eventTime, boolean value);

  void h(EventTime eventTime, boolean value);

  void N(EventTime eventTime, String value);

  void R(EventTime eventTime, String value);

  void O(EventTime eventTime, String value);

  void l(EventTime eventTime, String value);

  void K(EventTime eventTime, float volume);

  void D(EventTime eventTime);

  void y(EventTime eventTime);

  void c(EventTime eventTime);

  void q(EventTime eventTime);

  void v(EventTime eventTime);

  void P(EventTime eventTime);

  void E(EventTime eventTime, Format format);

  void b(EventTime eventTime, Format format);

  void M(EventTime eventTime, AudioSink.AudioTrackConfig audioTrackConfig);

  void m(EventTime eventTime, AudioSink.AudioTrackConfig audioTrackConfig);
}
