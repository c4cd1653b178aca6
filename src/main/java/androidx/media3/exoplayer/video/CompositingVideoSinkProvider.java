package androidx.media3.exoplayer.video;

import androidx.media3.common.Format;

/**
 * Provides the video sink and counts the flushes still pending on it.
 */
public final class CompositingVideoSinkProvider {
  /** The render control, flushed once no flush is pending any more. */
  public final VideoFrameRenderControl d;
  /** Flushes issued but not yet finished. */
  public int m;

  public CompositingVideoSinkProvider(VideoFrameRenderControl videoFrameRenderControl) {
    this.d = videoFrameRenderControl;
  }

  /** The sink handed out by the provider. */
  public static final class VideoSinkImpl implements VideoSink {
    /** The input format, once one is registered. */
    public Format f;
  }
}
