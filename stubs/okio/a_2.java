// Stand-in for an R8-merged Kotlin helper under an okio name: l(message) is Kotlin's error(), throwing IllegalStateException.
package okio;

public final class a_2 {
	private a_2() {
	}

	public static void l(String message) {
		throw new IllegalStateException(message);
	}
}
