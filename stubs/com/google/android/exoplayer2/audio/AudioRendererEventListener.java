// Stand-in for ExoPlayer2: AudioRendererEventListener and the dispatcher's static forwards to it.
package com.google.android.exoplayer2.audio;

public interface AudioRendererEventListener {
	void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

	void onAudioPositionAdvancing(long playoutStartSystemTimeMs);

	/**
	 * Calls the listener directly; ExoPlayer's EventDispatcher posts each event to its Handler
	 * instead.
	 */
	final class EventDispatcher {
		public final AudioRendererEventListener listener;

		public EventDispatcher(AudioRendererEventListener listener) {
			this.listener = listener;
		}

		public static void j(EventDispatcher dispatcher, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
			dispatcher.listener.onAudioDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
		}

		public static void a(EventDispatcher dispatcher, long playoutStartSystemTimeMs) {
			dispatcher.listener.onAudioPositionAdvancing(playoutStartSystemTimeMs);
		}
	}
}
