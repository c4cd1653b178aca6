/*
 * Process-wide singleton built on the first getInstance call, which wraps the given Application in
 * an ActivityWatcher; getInstance is synchronized on the class, so concurrent first calls still
 * build one instance.
 */
package playgames;

import android.app.Application;

import app.games.ActivityWatcher;

/** One per process: watches the activities on which automatic sign-in would start. */
public final class AutomaticGamesAuthenticator {
	private static AutomaticGamesAuthenticator instance;
	public final Object lock = new Object();
	public boolean registered;
	public final Application application;
	public final ActivityWatcher callbacks;

	private AutomaticGamesAuthenticator(Application application) {
		this.application = application;
		this.callbacks = new ActivityWatcher(application);
	}

	/**
	 * Only the first call's application is kept; later calls get the existing instance whatever
	 * they pass.
	 */
	public static synchronized AutomaticGamesAuthenticator getInstance(Application application) {
		if (instance == null) {
			instance = new AutomaticGamesAuthenticator(application);
		}
		return instance;
	}
}
