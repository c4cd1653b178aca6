// Stand-in for BidMachine's repackaged media3 Player.Listener: events default to doing nothing.
package io.bidmachine.media3.common;

import java.util.List;

public interface h0 {
	default void p(g0 events) {
	}

	default void l(io.bidmachine.media3.exoplayer.i_2 error) {
	}

	default void onRenderedFirstFrame() {
	}

	default void onCues(List<?> cues) {
	}
}
