// Stand-in for media3 common: Assertions, null checks that throw.
package androidx.media3.common.util;

public final class Assertions {
	private Assertions() {
	}

	public static <T> T checkNotNull(T reference) {
		if (reference == null) {
			throw new NullPointerException();
		}
		return reference;
	}

	public static <T> T checkStateNotNull(T reference) {
		if (reference == null) {
			throw new IllegalStateException();
		}
		return reference;
	}
}
