// Stand-in for media3 common: Format, the description of a media track (a value passed along here).
package androidx.media3.common;

public final class Format {
}
