// Stand-in for BidMachine's repackaged media3 FlagSet: the set of event flags handed to listeners.
package io.bidmachine.media3.common;

public final class m_2 {
	public final int[] flags;

	public m_2(int... flags) {
		this.flags = flags;
	}
}
