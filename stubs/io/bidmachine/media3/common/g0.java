// Stand-in for BidMachine's repackaged media3 Player.Events: wraps the FlagSet of one iteration.
package io.bidmachine.media3.common;

public final class g0 {
	public final m_2 a;

	public g0(m_2 flags) {
		this.a = flags;
	}
}
