package app.games;

import android.util.Log;

public final class GamesLog {
	private GamesLog() {
	}

	public static void log(String tag, String message) {
		Log.d(tag, message);
	}
}
