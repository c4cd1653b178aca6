/*
 * Runs one of three deferred actions, chosen by the constructor that built it. Two constructors
 * target a video sink listener and the third targets the compositing sink provider, whose m field
 * the default mode counts down.
 */
package androidx.media3.exoplayer.video;

import androidx.media3.common.VideoSize;

import okio.a_2;

public final class VideoSinkRunnable implements Runnable {
  public final int mode;
  public final Object target;

  public VideoSinkRunnable(CompositingVideoSinkProvider.VideoSinkImpl videoSinkImpl, VideoSink.Listener listener) {
    this.mode = 1;
    this.target = listener;
  }

  public VideoSinkRunnable(CompositingVideoSinkProvider.VideoSinkImpl videoSinkImpl, VideoSink.Listener listener, VideoSize videoSize) {
    this.mode = 0;
    this.target = listener;
  }

  public VideoSinkRunnable(CompositingVideoSinkProvider compositingVideoSinkProvider) {
    this.mode = 2;
    this.target = compositingVideoSinkProvider;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        ((VideoSink.Listener) this.target).getClass();
        return;
      case 1:
        ((VideoSink.Listener) this.target).a();
        return;
      default:
        CompositingVideoSinkProvider compositingVideoSinkProvider = (CompositingVideoSinkProvider) this.target;
        // Each run decrements m by one. The run that brings it to exactly zero calls d.a(), and a
        // count below zero goes to a_2.l as a string. For example, with m = 2, d.a() is called on
        // the second run.
        int pendingCount = compositingVideoSinkProvider.m - 1;
        compositingVideoSinkProvider.m = pendingCount;
        if (pendingCount <= 0) {
          if (pendingCount >= 0) {
            compositingVideoSinkProvider.d.a();
            return;
          } else {
            a_2.l(String.valueOf(pendingCount));
            return;
          }
        }
        return;
    }
  }
}
