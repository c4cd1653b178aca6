// Stand-in for media3 common: VideoSize, the size of the decoded video (a value passed along here).
package androidx.media3.common;

public final class VideoSize {
}
