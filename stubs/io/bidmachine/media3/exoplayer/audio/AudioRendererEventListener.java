// Stand-in for BidMachine's repackaged media3 AudioRendererEventListener: told of audio sink errors.
package io.bidmachine.media3.exoplayer.audio;

public interface AudioRendererEventListener {
	void onAudioSinkError(Exception error);
}
