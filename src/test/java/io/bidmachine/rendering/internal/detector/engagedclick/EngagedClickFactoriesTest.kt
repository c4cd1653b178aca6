/*
 * Checks that TaskManagerFactory builds a fresh SimpleHandlerTaskManager on each call and that
 * IsCompletedReference reads a coroutine Job's completion.
 */
package io.bidmachine.rendering.internal.detector.engagedclick

import io.bidmachine.util.taskmanager.handler.SimpleHandlerTaskManager
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EngagedClickFactoriesTest {
    @Test
    fun factoryBuildsAManagerPerCallAndReferenceReadsJobCompletion() {
        val manager = TaskManagerFactory()
        assertTrue(manager is SimpleHandlerTaskManager)
        assertNotSame(manager, TaskManagerFactory())
        val job = Job()
        assertEquals(false, IsCompletedReference.get(job))
        // A Job with no children completes at once, so the next read returns true.
        job.complete()
        assertEquals(true, IsCompletedReference.get(job))
        // A value that is not a Job throws ClassCastException rather than giving false.
        assertThrows(ClassCastException::class.java) { IsCompletedReference.get("job") }
    }
}
