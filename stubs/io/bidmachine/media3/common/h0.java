// Stand-in for BidMachine's media3 copy: the player listener (Player.Listener) with the cue-list callback.
package io.bidmachine.media3.common;

import java.util.List;

public interface h0 {
	void onCues(List<?> cues);
}
