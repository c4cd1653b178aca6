// Stand-in for ExoPlayer2: Player.Listener with the cue-list callback.
package com.google.android.exoplayer2;

import java.util.List;

public interface Player {
	interface Listener {
		void onCues(List<?> cues);
	}
}
