// Stand-in for BidMachine's repackaged media3 DrmSessionException: the cause and its error code.
package io.bidmachine.media3.exoplayer.drm;

import java.io.IOException;

public final class c_2 extends IOException {
	public final int a;

	public c_2(Throwable cause, int errorCode) {
		super(cause);
		this.a = errorCode;
	}
}
