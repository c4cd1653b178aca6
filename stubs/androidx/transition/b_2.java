// Stand-in for the API 29 AudioAttributes helper filed under this name: lets any app capture the audio.
package androidx.transition;

import android.media.AudioAttributes;

public final class b_2 {
	private b_2() {
	}

	public static void l(AudioAttributes.Builder builder) {
		builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
	}
}
