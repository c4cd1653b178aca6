// Stand-in for BidMachine's repackaged media3 AudioAttributes: the content type (a).
package io.bidmachine.media3.common;

public final class d_2 {
	public final int a;

	public d_2(int contentType) {
		this.a = contentType;
	}
}
