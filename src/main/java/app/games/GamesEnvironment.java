package app.games;

import android.app.Application;

/** What the games SDK knows of the app it runs in. */
public final class GamesEnvironment {
	public final String packageName;

	private GamesEnvironment(String packageName) {
		this.packageName = packageName;
	}

	public static GamesEnvironment from(Application application) {
		return new GamesEnvironment(application.getPackageName());
	}
}
