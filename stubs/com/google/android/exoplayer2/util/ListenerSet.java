// Stand-in for ExoPlayer2: ListenerSet.Event, an event handed to each listener in turn.
package com.google.android.exoplayer2.util;

public final class ListenerSet<T> {
	private ListenerSet() {
	}

	public interface Event<T> {
		void invoke(T listener);
	}
}
