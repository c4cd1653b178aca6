// Stand-in for BidMachine's repackaged media3 ExoPlaybackException: error type, cause and error code.
package io.bidmachine.media3.exoplayer;

public final class i_2 extends Exception {
	public final int type;
	public final int errorCode;

	public i_2(int type, Throwable cause, int errorCode) {
		super(cause);
		this.type = type;
		this.errorCode = errorCode;
	}
}
