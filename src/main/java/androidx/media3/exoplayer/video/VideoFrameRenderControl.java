package androidx.media3.exoplayer.video;

/**
 * Decides when the sink's frames are rendered.
 */
public interface VideoFrameRenderControl {
  /** Drops every frame it holds (flush). */
  void a();
}
