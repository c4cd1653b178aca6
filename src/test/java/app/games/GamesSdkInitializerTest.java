/*
 * Robolectric tests of GamesSdkInitializer and of the application's startup. Before acting, each
 * test resets static state it depends on: instanceRef, initialized, the BidMachine started flags
 * or the analytics context. They read Application's private list of activity lifecycle callbacks
 * by reflection to count or inspect what was registered.
 */
package app.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import appcore.LifecycleCallbacks;
import com.velvorix.race.RaceApplication;
import io.bidmachine.ActivityTracker;
import io.bidmachine.SdkInitializer;
import io.bidmachine.analytics.BidMachineAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GamesSdkInitializerTest {
	@Test
	public void startInitializesPlayGamesOnceAndRunsShortcutThread() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof RaceApplication);
		// The instance is per process; Robolectric makes a new Application for each test.
		assertTrue(GamesSdkInitializer.getApplication() instanceof RaceApplication);
		// Counted before initialize so the test can show initialize registers no further callback.
		int callbacks = callbackCount(app);

		// The application is already set at this point, so clearing it first makes the later
		// assertSame show that initialize itself stored app.
		GamesSdkInitializer.instanceRef.set(null);
		GamesSdkInitializer.initialize(app);

		assertSame(app, GamesSdkInitializer.getApplication());
		assertEquals(callbacks, callbackCount(app));
		// The shortcut work runs on another thread, so the log is polled every 20 ms for up to 100
		// tries, about two seconds, before its first message is checked.
		for (int i = 0; i < 100 && ShadowLog.getLogsForTag("ShortcutInitializer").isEmpty(); i++) {
			Thread.sleep(20);
		}
		assertEquals("no games APP_ID: no shortcuts", ShadowLog.getLogsForTag("ShortcutInitializer").get(0).msg);
	}

	@Test
	public void startRunsBidMachineSdkInitializer() {
		Application app = RuntimeEnvironment.getApplication();
		// Clears the flags and context an earlier onCreate in this process may have set, so
		// calling onCreate again repeats the startup.
		SdkInitializer.Companion.getInitStarted().set(false);
		ActivityTracker.registered.set(false);
		BidMachineAnalytics.context = null;

		app.onCreate();

		assertSame(app, BidMachineAnalytics.context);
		// mActivityLifecycleCallbacks is Application's private field; finding a LifecycleCallbacks
		// in it shows onCreate registered one.
		assertTrue(((java.util.List<?>) ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks")).stream()
				.anyMatch(c -> c instanceof LifecycleCallbacks));
	}

	private static int callbackCount(Application app) {
		return ((java.util.List<?>) ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks")).size();
	}

	@Test
	public void checkInitializedThrowsUntilInitializeRuns() {
		Application app = RuntimeEnvironment.getApplication();
		// Clearing the flag by hand puts the initializer back in its uninitialized state.
		GamesSdkInitializer.initialized = false;
		assertThrows(IllegalStateException.class, GamesSdkInitializer::checkInitialized);

		GamesSdkInitializer.initialize(app);

		// After initialize, the same check returns normally.
		GamesSdkInitializer.checkInitialized();
	}
}
