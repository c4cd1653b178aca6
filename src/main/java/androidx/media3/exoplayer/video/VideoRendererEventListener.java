package androidx.media3.exoplayer.video;

import androidx.media3.common.Format;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;

/**
 * Receives the video renderer's events.
 */
public interface VideoRendererEventListener {

  void onVideoEnabled(DecoderCounters counters);

  void onVideoDisabled(DecoderCounters counters);

  void onVideoSizeChanged(VideoSize videoSize);

  void onVideoCodecError(Exception videoCodecError);

  void onVideoDecoderReleased(String decoderName);

  void onDroppedFrames(int count, long elapsedMs);

  void onVideoFrameProcessingOffset(long totalProcessingOffsetUs, int frameCount);

  void onVideoInputFormatChanged(Format format, DecoderReuseEvaluation decoderReuseEvaluation);

  void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

  /** Holds the listener that the renderer's event runnables report to. */
  final class EventDispatcher {
    public final VideoRendererEventListener b;

    public EventDispatcher(VideoRendererEventListener listener) {
      this.b = listener;
    }
  }
}
