package app.games;

import android.app.Application;

import java.util.concurrent.atomic.AtomicReference;

/** The one sign-in watcher of the process, installed by GamesSdkInitializer. */
public final class SignInWatcher {
	public static final AtomicReference current = new AtomicReference(null);
	public final GamesEnvironment environment;
	public final ActivityWatcher activityWatcher;

	public SignInWatcher(Application application, GamesEnvironment environment) {
		this.environment = environment;
		this.activityWatcher = new ActivityWatcher(application);
	}
}
