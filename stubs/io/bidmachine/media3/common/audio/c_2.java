// Stand-in for an R8-merged helper of BidMachine's repackaged media3 whose y is Kotlin's maxOf: hands on to kotlin.comparisons.
package io.bidmachine.media3.common.audio;

import kotlin.comparisons.ComparisonsKt;

public final class c_2 {
	private c_2() {
	}

	public static <T extends Comparable<? super T>> Object y(T a, T b) {
		return ComparisonsKt.maxOf(a, b);
	}
}
