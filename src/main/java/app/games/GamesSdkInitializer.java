/*
 * One-time setup of the games SDK for the process. initialize stores a single instance holding the
 * Application and makes sure one shared SignInWatcher exists. It then starts a background shortcut
 * thread and registers the watcher's and the authenticator's activity lifecycle callbacks.
 * checkInitialized and getApplication need initialize to have run first, because they read the
 * static flag and instance it sets.
 */
package app.games;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.atomic.AtomicReference;

import playgames.AutomaticGamesAuthenticator;
import shortcuts.ShortcutInitializer;

public final class GamesSdkInitializer {
	/**
	 * Holds the single instance and is filled through double-checked locking in initialize.
	 */
	public static final AtomicReference instanceRef = new AtomicReference(null);
	/**
	 * Set at the end of every initialize call, even when the instance already existed.
	 */
	public static boolean initialized = false;
	public final Application application;

	public GamesSdkInitializer(Application application, SignInWatcher watcher, AutomaticGamesAuthenticator authenticator, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f shortcutSource) {
		this.application = application;
	}

	/**
	 * Throws IllegalStateException until initialize has completed at least once.
	 */
	public static void checkInitialized() {
		Preconditions.checkState(initialized, "PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.");
	}

	public static Application getApplication() {
		checkInitialized();
		return ((GamesSdkInitializer) instanceRef.get()).application;
	}

	public static void initialize(Context context) {
		Preconditions.checkArgument(context != null);
		if (instanceRef.get() == null) {
			synchronized (instanceRef) {
				if (instanceRef.get() == null) {
					boolean success;
					// Prefers the application context; when that is null, the given context must
					// itself be an Application or the cast throws.
					Context applicationContext = context.getApplicationContext();
					Application app;
					if (applicationContext != null) {
						app = (Application) applicationContext;
					} else {
						app = (Application) context;
					}

					success = false;
					AtomicReference watcherRef = SignInWatcher.current;
					SignInWatcher watcher = (SignInWatcher) watcherRef.get();
					// Reuses a watcher that an earlier caller already stored in the shared
					// SignInWatcher.current.
					if (watcher == null) {
						watcher = new SignInWatcher(app, GamesEnvironment.from(app));

						// If compareAndSet loses to another thread, the reference is no longer
						// null and the loop exits. In either case the value read back afterwards
						// is the one every caller shares.
						do {
							if (watcherRef.compareAndSet(null, watcher)) {
								success = true;
							}

							if (success) {
								break;
							}
						} while (watcherRef.get() == null);

						watcher = (SignInWatcher) watcherRef.get();
						Preconditions.checkNotNull(watcher);
					}

					AutomaticGamesAuthenticator authenticator = AutomaticGamesAuthenticator.getInstance(app);
					com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f shortcutSource = new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f(context, 8);
					GamesSdkInitializer instance = new GamesSdkInitializer(app, watcher, authenticator, shortcutSource);
					instanceRef.set(instance);
					ShortcutInitializer shortcutInitializer = new ShortcutInitializer(shortcutSource, 0);
					(new Thread(shortcutInitializer, "initialize-shortcuts")).start();
					watcher.getClass();
					GamesLog.log("AutomaticGamesAuthenticator", "startWatching()");
					ActivityWatcher activityWatcher = watcher.activityWatcher;
					// The watching flag keeps the activity watcher from being registered twice.
					if (!activityWatcher.watching) {
						activityWatcher.application.registerActivityLifecycleCallbacks(activityWatcher);
						activityWatcher.watching = true;
					}

					// The authenticator's registered flag, checked under its own lock, likewise
					// limits its callbacks to a single registration.
					synchronized (authenticator.lock) {
						if (!authenticator.registered) {
							Application authenticatorApplication = authenticator.application;
							authenticatorApplication.registerActivityLifecycleCallbacks(authenticator.callbacks);
							authenticator.registered = true;
						}
					}
				}
			}
		}

		initialized = true;
	}
}
