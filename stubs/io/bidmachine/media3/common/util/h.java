// Stand-in for BidMachine's repackaged media3 ListenerSet.Event: an event sent to one listener.
package io.bidmachine.media3.common.util;

public interface h {
	void invoke(Object listener);
}
