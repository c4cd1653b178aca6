/*
 * Checks that every BrokenCreativeTaskManagerFactory call gives a HandlerTaskManager on its own
 * looper thread named BrokenCreativeDetectorTaskManager.
 */
package io.bidmachine.rendering.internal.detector.brokencreative

import io.bidmachine.util.taskmanager.handler.HandlerTaskManager
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrokenCreativeTaskManagerFactoryTest {
    @Test
    fun eachCallRunsTasksOnANewDetectorThread() {
        val first = BrokenCreativeTaskManagerFactory() as HandlerTaskManager
        val second = BrokenCreativeTaskManagerFactory() as HandlerTaskManager
        assertNotSame(first.handler.looper.thread, second.handler.looper.thread)
        // poll blocks up to five seconds for the posted task; a timeout returns null and fails the
        // name check.
        val ran = ArrayBlockingQueue<String>(1)
        first.handler.post { ran.add(Thread.currentThread().name) }
        assertEquals("BrokenCreativeDetectorTaskManager", ran.poll(5, TimeUnit.SECONDS))
        // Quitting both loopers ends the two threads the factory calls started.
        first.handler.looper.quit()
        second.handler.looper.quit()
    }
}
