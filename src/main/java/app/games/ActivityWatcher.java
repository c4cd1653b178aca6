package app.games;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/** Keeps the activity in the foreground, once registered with the application. */
public final class ActivityWatcher implements Application.ActivityLifecycleCallbacks {
	public final Application application;
	public boolean watching;
	private WeakReference<Activity> resumed = new WeakReference<>(null);

	public ActivityWatcher(Application application) {
		this.application = application;
	}

	public Activity resumedActivity() {
		return resumed.get();
	}

	@Override
	public void onActivityResumed(Activity activity) {
		resumed = new WeakReference<>(activity);
	}

	@Override
	public void onActivityPaused(Activity activity) {
		if (resumed.get() == activity) {
			resumed = new WeakReference<>(null);
		}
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
