// Stand-in for BidMachine's repackaged media3 DrmSessionEventListener.EventDispatcher.
package io.bidmachine.media3.exoplayer.drm;

public final class e {
}
