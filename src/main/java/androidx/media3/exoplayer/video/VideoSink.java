package androidx.media3.exoplayer.video;

import androidx.media3.common.Format;

/**
 * Takes decoded video frames for rendering.
 */
public interface VideoSink {

  /** Told of the sink's events. */
  interface Listener {
    /** A frame was dropped. */
    void a();

    /** The first frame was rendered. */
    void b();

    /** Processing a frame failed. */
    void c(VideoSinkException videoSinkException);
  }

  /** A failure of the sink, with the input format it had at the time. */
  final class VideoSinkException extends Exception {
    public final Format format;

    public VideoSinkException(Throwable cause, Format format) {
      super(cause);
      this.format = format;
    }
  }
}
