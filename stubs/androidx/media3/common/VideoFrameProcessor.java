// Stand-in for media3 common: VideoFrameProcessor and its Factory type.
package androidx.media3.common;

public interface VideoFrameProcessor {
	interface Factory {
	}
}
