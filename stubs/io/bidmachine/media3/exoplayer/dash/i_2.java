// Stand-in for BidMachine's repackaged media3 DashSegmentIndex: segment numbers, times and URIs.
package io.bidmachine.media3.exoplayer.dash;

public interface i_2 {
	long x(long timeUs, long periodDurationUs);

	long h(long timeUs, long periodDurationUs);

	long getTimeUs(long segmentNum);

	long d(long segmentNum, long periodDurationUs);

	long j();

	long i(long periodDurationUs);

	boolean t();

	long e(long periodDurationUs, long nowUnixTimeUs);

	long b(long periodDurationUs, long nowUnixTimeUs);

	io.bidmachine.media3.exoplayer.dash.manifest.j l(long segmentNum);
}
