/*
 * Defers one of two video callbacks chosen by mode, reading three untyped fields whose meaning
 * depends on that mode. Mode 0 wraps a frame-processing error for a sink listener. Any other mode
 * passes an input format and its decoder reuse evaluation to a dispatcher's listener.
 */
package androidx.media3.exoplayer.video;

import androidx.media3.common.Format;
import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;

public final class VideoEventRunnable implements Runnable {
  public final int mode;
  public final Object target;
  public final Object listener;
  public final Object payload;

  public VideoEventRunnable(Object target, Object listener, Object payload, int mode) {
    this.mode = mode;
    this.target = target;
    this.listener = listener;
    this.payload = payload;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        // The sink's f must be non-null when this runs, or checkStateNotNull throws
        // IllegalStateException before the listener's c is called.
        CompositingVideoSinkProvider.VideoSinkImpl videoSinkImpl = (CompositingVideoSinkProvider.VideoSinkImpl) this.target;
        ((VideoSink.Listener) this.listener).c(new VideoSink.VideoSinkException((VideoFrameProcessingException) this.payload, Assertions.checkStateNotNull(videoSinkImpl.f)));
        return;
      default:
        VideoRendererEventListener.EventDispatcher eventDispatcher = (VideoRendererEventListener.EventDispatcher) this.target;
        Format format = (Format) this.listener;
        DecoderReuseEvaluation decoderReuseEvaluation = (DecoderReuseEvaluation) this.payload;
        Util.castNonNull(eventDispatcher.b).onVideoInputFormatChanged(format, decoderReuseEvaluation);
        return;
    }
  }
}
