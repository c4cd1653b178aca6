// Stand-in for BidMachine's repackaged media3 AudioRendererEventListener.EventDispatcher: handler (a), listener (b).
package io.bidmachine.media3.exoplayer.audio;

import android.os.Handler;

public final class e {
	public final Handler a;
	public final AudioRendererEventListener b;

	public e(Handler handler, AudioRendererEventListener listener) {
		this.a = handler;
		this.b = listener;
	}
}
