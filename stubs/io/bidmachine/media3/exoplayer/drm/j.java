// Stand-in for BidMachine's repackaged media3 CryptoConfig.
package io.bidmachine.media3.exoplayer.drm;

public interface j {
}
