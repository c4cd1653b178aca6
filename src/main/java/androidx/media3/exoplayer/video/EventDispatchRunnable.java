/*
 * Runs one of four deferred video callbacks chosen by mode, reading two untyped fields whose types
 * depend on that mode. Mode 0 notifies a video sink listener, and the other modes pass a video
 * size, a codec error or a decoder name to the listener held by a video event dispatcher.
 */
package androidx.media3.exoplayer.video;

import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

public final class EventDispatchRunnable implements Runnable {
  public final int mode;
  public final Object first;
  public final Object second;

  public EventDispatchRunnable(int mode, Object first, Object second) {
    this.mode = mode;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void run() {
    // The fields are cast only here, so a pair that does not match the mode throws
    // ClassCastException when the runnable runs, not when it is built.
    switch (this.mode) {
      case 0:
        CompositingVideoSinkProvider.VideoSinkImpl videoSinkImpl = (CompositingVideoSinkProvider.VideoSinkImpl) this.first;
        VideoSink.Listener listener = (VideoSink.Listener) this.second;
        // A null sink throws here, before the listener's b is called.
        Assertions.checkStateNotNull(videoSinkImpl);
        listener.b();
        return;
      case 1:
        VideoRendererEventListener.EventDispatcher eventDispatcher = (VideoRendererEventListener.EventDispatcher) this.first;
        VideoSize videoSize = (VideoSize) this.second;
        Util.castNonNull(eventDispatcher.b).onVideoSizeChanged(videoSize);
        return;
      case 2:
        VideoRendererEventListener.EventDispatcher eventDispatcher2 = (VideoRendererEventListener.EventDispatcher) this.first;
        Exception error = (Exception) this.second;
        Util.castNonNull(eventDispatcher2.b).onVideoCodecError(error);
        return;
      default:
        VideoRendererEventListener.EventDispatcher eventDispatcher3 = (VideoRendererEventListener.EventDispatcher) this.first;
        String decoderName = (String) this.second;
        Util.castNonNull(eventDispatcher3.b).onVideoDecoderReleased(decoderName);
        return;
    }
  }
}
