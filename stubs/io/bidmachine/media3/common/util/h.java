// Stand-in for BidMachine's media3 copy: the listener-set event (ListenerSet.Event), handed to each listener.
package io.bidmachine.media3.common.util;

public interface h {
	void invoke(Object listener);
}
