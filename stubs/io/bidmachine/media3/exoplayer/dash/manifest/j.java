// Stand-in for BidMachine's repackaged media3 RangedUri: a URI with a byte range.
package io.bidmachine.media3.exoplayer.dash.manifest;

public final class j {
	public final String c;
	public final long a;
	public final long b;

	public j(String uri, long start, long length) {
		this.c = uri;
		this.a = start;
		this.b = length;
	}
}
