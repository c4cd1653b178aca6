// Stand-in for BidMachine's repackaged media3 MediaCodecAudioRenderer: its event dispatcher (E0).
package io.bidmachine.media3.exoplayer.audio;

public class t_2 {
	public final e E0;

	public t_2(e eventDispatcher) {
		this.E0 = eventDispatcher;
	}
}
