// Stand-in for BidMachine's repackaged media3 ListenerSet.IterationFinishedEvent: flags of one finished iteration.
package io.bidmachine.media3.common.util;

import io.bidmachine.media3.common.m_2;

public interface i_2 {
	void a(Object listener, m_2 flags);
}
