// Stand-in for media3 common: Util.castNonNull, which hands back its argument unchecked.
package androidx.media3.common.util;

public final class Util {
	private Util() {
	}

	public static <T> T castNonNull(T value) {
		return value;
	}
}
