// Stand-in for BidMachine's repackaged media3 C constants: the nil DRM scheme UUID (a).
package io.bidmachine.media3.common;

import java.util.UUID;

public final class f {
	public static final UUID a = new UUID(0L, 0L);

	private f() {
	}
}
