/*
 * Checks that HandlerExecutor posts each task to its Handler instead of running it inline, even
 * when it is called on that handler's thread.
 */
package androidx.media3.exoplayer.audio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandlerExecutorTest {
  @Test
  public void executePostsToTheHandlerEvenOnItsOwnThread() {
    AtomicInteger runs = new AtomicInteger();
    HandlerExecutor executor = new HandlerExecutor(new Handler(Looper.getMainLooper()));
    executor.execute(runs::incrementAndGet);
    executor.execute(runs::incrementAndGet);
    // Robolectric's main looper is paused, so the posted tasks wait until idle runs both.
    assertEquals(0, runs.get());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(2, runs.get());
  }
}
