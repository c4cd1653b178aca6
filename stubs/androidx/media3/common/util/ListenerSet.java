// Stand-in for media3 common: ListenerSet.Event, an event handed to each listener in turn.
package androidx.media3.common.util;

public final class ListenerSet<T> {
	private ListenerSet() {
	}

	public interface Event<T> {
		void invoke(T listener);
	}
}
