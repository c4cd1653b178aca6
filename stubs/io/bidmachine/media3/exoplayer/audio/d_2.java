// Stand-in for BidMachine's repackaged media3 audio event runnable: action 8 hands a sink error to the listener.
package io.bidmachine.media3.exoplayer.audio;

public final class d_2 implements Runnable {
	public final e a;
	public final Exception b;
	public final int c;

	public d_2(e dispatcher, Exception error, int action) {
		this.a = dispatcher;
		this.b = error;
		this.c = action;
	}

	@Override
	public void run() {
		if (c == 8) {
			a.b.onAudioSinkError(b);
		}
	}
}
