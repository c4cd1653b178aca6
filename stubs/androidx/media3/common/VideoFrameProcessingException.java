// Stand-in for media3 common: VideoFrameProcessingException, a failure while processing a video frame.
package androidx.media3.common;

public final class VideoFrameProcessingException extends Exception {
	public VideoFrameProcessingException(String message) {
		super(message);
	}
}
