/*
 * Carries a count and a time to a frame callback chosen by mode, so the call can be posted to
 * another thread.
 */
package androidx.media3.exoplayer.video;

import androidx.media3.common.util.Util;

import com.inmobi.media.Z6;
import com.inmobi.media.k7_2;

public final class FrameEventRunnable implements Runnable {
  public final int mode;
  public final Object target;
  public final int count;
  public final long timeUs;

  /**
   * This constructor always selects mode 0, the dropped-frames report.
   */
  public FrameEventRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, int count, long timeUs) {
    this.mode = 0;
    this.target = eventDispatcher;
    this.count = count;
    this.timeUs = timeUs;
  }

  public FrameEventRunnable(Object target, int count, int mode, long timeUs) {
    this.mode = mode;
    this.target = target;
    this.timeUs = timeUs;
    this.count = count;
  }

  @Override
  public final void run() {
    // Modes 0 and 1 pass the same two fields in opposite order: onDroppedFrames takes count then
    // time, and onVideoFrameProcessingOffset takes time then count. Any other mode hands both
    // fields to k7_2.b.
    switch (this.mode) {
      case 0:
        Util.castNonNull(((VideoRendererEventListener.EventDispatcher) this.target).b).onDroppedFrames(this.count, this.timeUs);
        return;
      case 1:
        Util.castNonNull(((VideoRendererEventListener.EventDispatcher) this.target).b).onVideoFrameProcessingOffset(this.timeUs, this.count);
        return;
      default:
        k7_2.b((Z6) this.target, this.timeUs, this.count);
        return;
    }
  }
}
