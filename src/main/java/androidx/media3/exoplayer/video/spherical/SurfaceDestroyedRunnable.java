/*
 * Tears down a spherical view's video output: listeners are told that the surface is destroyed,
 * then the texture and the surface are released and both fields are cleared.
 */
package androidx.media3.exoplayer.video.spherical;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SurfaceDestroyedRunnable implements Runnable {
  public final SphericalGLSurfaceView surfaceView;

  public SurfaceDestroyedRunnable(SphericalGLSurfaceView sphericalGLSurfaceView) {
      this.surfaceView = sphericalGLSurfaceView;
  }

  @Override
  public final void run() {
    SphericalGLSurfaceView sphericalGLSurfaceView = this.surfaceView;
    Surface surface = sphericalGLSurfaceView.i;
    if (surface != null) {
        // Listeners are notified before the release, so the surface they receive is still valid.
        for (SphericalGLSurfaceView.VideoSurfaceListener videoSurfaceListener : (CopyOnWriteArrayList<SphericalGLSurfaceView.VideoSurfaceListener>) sphericalGLSurfaceView.b) {
            videoSurfaceListener.onVideoSurfaceDestroyed(surface);
        }
    }
    SurfaceTexture surfaceTexture = sphericalGLSurfaceView.h;
    if (surfaceTexture != null) {
        surfaceTexture.release();
    }
    if (surface != null) {
        surface.release();
    }
    // With both fields cleared, a second run does nothing, because each step checks for null
    // first.
    sphericalGLSurfaceView.h = null;
    sphericalGLSurfaceView.i = null;
  }
}
