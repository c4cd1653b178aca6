// Stand-in for the API 32 AudioAttributes helper filed under this name: automatic spatialization.
package androidx.core.view.accessibility;

import android.media.AudioAttributes;

public final class a_2 {
	private a_2() {
	}

	public static void e(AudioAttributes.Builder builder) {
		builder.setSpatializationBehavior(AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO);
	}
}
