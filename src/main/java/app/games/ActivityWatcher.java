package app.games;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** The activity callbacks of the games SDK, registered with the application once. */
public final class ActivityWatcher implements Application.ActivityLifecycleCallbacks {
	public final Application application;
	public boolean watching;

	public ActivityWatcher(Application application) {
		this.application = application;
	}

	@Override
	public void onActivityResumed(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
	}
}
