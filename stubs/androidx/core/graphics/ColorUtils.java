// Stand-in for androidx.core ColorUtils: replaces the alpha component of a colour.
package androidx.core.graphics;

public final class ColorUtils {
	private ColorUtils() {
	}

	public static int d(int color, int alpha) {
		return (color & 0x00ffffff) | (alpha << 24);
	}
}
