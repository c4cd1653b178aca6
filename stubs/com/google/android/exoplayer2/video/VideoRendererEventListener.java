// Stand-in for ExoPlayer2: VideoRendererEventListener and the dispatcher's static forward to it.
package com.google.android.exoplayer2.video;

public interface VideoRendererEventListener {
	void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

	/**
	 * Calls the listener directly; ExoPlayer's dispatcher posts events to a Handler.
	 */
	final class EventDispatcher {
		public final VideoRendererEventListener listener;

		public EventDispatcher(VideoRendererEventListener listener) {
			this.listener = listener;
		}

		public static void h(EventDispatcher dispatcher, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
			dispatcher.listener.onVideoDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
		}
	}
}
