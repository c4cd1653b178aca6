/*
 * Delivers a decoder-counters callback to the video listener held by an event dispatcher, as a
 * Runnable that can be posted to another thread, with an integer mode choosing between the enabled
 * and disabled reports.
 */
package androidx.media3.exoplayer.video;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;

public final class DecoderCountersRunnable implements Runnable {
  public final int mode;
  public final VideoRendererEventListener.EventDispatcher dispatcher;
  public final DecoderCounters counters;

  public DecoderCountersRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters decoderCounters, int mode) {
    this.mode = mode;
    this.dispatcher = eventDispatcher;
    this.counters = decoderCounters;
  }

  @Override
  public final void run() {
    // Mode 0 reports the decoder as enabled; any other mode value reports it as disabled.
    switch (this.mode) {
      case 0:
        Util.castNonNull(this.dispatcher.b).onVideoEnabled(this.counters);
        return;
      default:
        // Takes the counters' lock before they are reported.
        synchronized (this.counters) {
        }
        Util.castNonNull(this.dispatcher.b).onVideoDisabled(this.counters);
        return;
    }
  }
}
