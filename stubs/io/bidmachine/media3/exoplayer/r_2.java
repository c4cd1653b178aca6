// Stand-in for BidMachine's repackaged media3 ExoPlayerImpl: only its type is used here.
package io.bidmachine.media3.exoplayer;

public class r_2 {
}
