/*
 * Tests SessionConfigRepository against an in-memory DataStore and a clock whose time the test
 * sets through now. The repository serves the stored session, writes through updateConfig and
 * later serves the new store value. It judges expiry from the stored duration and update time
 * against the clock, and it logs rather than throws when a write fails with IOException. Each
 * repository runs on the test's SupervisorJob, which is cancelled after every test.
 */
package app.coroutines

import androidx.datastore.core.DataStore
import androidx.datastore.core.InMemoryDataStore
import java.io.IOException
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import y7.Time
import y7.b1_2

@RunWith(RobolectricTestRunner::class)
class SessionConfigRepositoryTest {
    private var now = 0L
    /**
     * a() returns whatever now holds when it is called, so a test moves time by assigning now
     * before the check.
     */
    private val clock = object : b1_2() {
        override fun a() = Time(now)
    }
    private val job = SupervisorJob()

    /**
     * Cancelling ends any coroutine a repository left running on this job, so work from one test
     * does not outlive it.
     */
    @After
    fun stop() = job.cancel()

    /**
     * Only the last two values, the duration and the update time, vary between tests.
     */
    private fun configs(duration: Int?, updated: Long?) = SessionConfigs(true, 0.5, 1800, duration, updated)

    @Test
    fun cachesTheStoreAndFollowsUpdates() = runBlocking {
        val store = InMemoryDataStore(configs(3600, 1000L))
        val repository = SessionConfigRepository(job, clock, store)
        assertEquals(configs(3600, 1000L), repository.getSession())
        val next = configs(60, 2000L)
        repository.updateConfig(next)
        assertEquals(next, store.data.first())
        // Polls every 10 ms for up to 5 s, because the repository picks up the new store value
        // asynchronously.
        withTimeout(5000) { while (repository.getSession() != next) delay(10) }
    }

    @Test
    fun expiresOnceTheDurationHasPassedOrATimeIsMissing() {
        fun expired(duration: Int?, updated: Long?, at: Long): Boolean {
            now = at
            return SessionConfigRepository(job, clock, InMemoryDataStore(configs(duration, updated))).isExpired()
        }
        // A session updated at 1000 with a duration of 3600 expires at 1000 + 3600 = 4600, so it
        // is expired at 4600 but not at 4599.
        assertTrue(expired(3600, 1000L, 4600))
        assertFalse(expired(3600, 1000L, 4599))
        // A missing duration or update time counts as expired, even at the update time itself.
        assertTrue(expired(null, 1000L, 1000))
        assertTrue(expired(3600, null, 1000))
    }

    @Test
    fun aFailedWriteIsOnlyLoggedOtherErrorsPropagate() = runBlocking {
        var failure: Exception = IOException("disk full")
        val store = object : DataStore<SessionConfigs> {
            override val data = flowOf(configs(1, 1L))
            // Every write throws whatever failure holds at that moment, so the test can switch the
            // exception type between calls.
            override suspend fun updateData(transform: suspend (t: SessionConfigs) -> SessionConfigs) = throw failure
        }
        val repository = SessionConfigRepository(job, clock, store)
        // The IOException is caught and logged under the FirebaseSessions tag, and updateConfig
        // returns normally.
        repository.updateConfig(configs(2, 2L))
        assertEquals("Failed to update config values: java.io.IOException: disk full",
            ShadowLog.getLogsForTag("FirebaseSessions").last().msg)
        failure = IllegalStateException("closed")
        // Any other exception type is not caught and escapes updateConfig.
        assertThrows(IllegalStateException::class.java) { runBlocking { repository.updateConfig(configs(2, 2L)) } }
        // runBlocking must return Unit for JUnit to accept this as a test method, so
        // assertThrows's result cannot be the last expression.
        Unit
    }
}
