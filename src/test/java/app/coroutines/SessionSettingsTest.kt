/*
 * Checks the JSON form of SessionConfigs and how SamplingRate picks a rate from a primary and a
 * fallback provider. Provider's updateSettings waits pause milliseconds and then appends its name
 * to updates, so the list shows the order in which refreshes finished.
 */
package app.coroutines

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SessionSettingsTest {
    private val updates = mutableListOf<String>()

    /**
     * samplingRate is a Number? so tests can pass ints, doubles or null.
     */
    private inner class Provider(override val samplingRate: Number?, val name: String = "", val pause: Long = 0) :
        SettingsProvider {
        override suspend fun updateSettings() {
            delay(pause)
            updates += name
        }
    }

    @Test
    fun sessionConfigsRoundTripThroughJson() {
        val configs = SessionConfigs(true, 0.25, 1800, 3600, 1000L)
        val text = Json.encodeToString(SessionConfigs.serializer(), configs)
        // The update time is written under the key cacheUpdatedTimeSeconds. An instance with every
        // field null round-trips as well, so null fields survive encoding.
        assertTrue(text, text.contains("\"cacheUpdatedTimeSeconds\":1000"))
        assertEquals(configs, Json.decodeFromString(SessionConfigs.serializer(), text))
        val empty = SessionConfigs(null, null, null, null, null)
        assertEquals(empty, Json.decodeFromString(SessionConfigs.serializer(), Json.encodeToString(SessionConfigs.serializer(), empty)))
    }

    @Test
    fun resolveRateTakesTheFirstRateWithinZeroToOne() {
        fun rate(primary: Number?, fallback: Number?) = SamplingRate(Provider(primary), Provider(fallback)).resolveRate()
        // A rate counts only if it lies within 0..1 inclusive. 1.5 falls through to 0.2, 0 and 1
        // are accepted, and when both rates are out of range (-0.1 and 2) the result is 1.0.
        assertEquals(0.5, rate(0.5, 0.2), 0.0)
        assertEquals(0.2, rate(1.5, 0.2), 0.0)
        assertEquals(0.0, rate(null, 0), 0.0)
        assertEquals(1.0, rate(1, 0.3), 0.0)
        assertEquals(1.0, rate(-0.1, 2), 0.0)
    }

    @Test
    fun resolveRateAsyncRefreshesPrimaryThenFallback() = runBlocking {
        // The primary waits 50 ms yet still finishes first, so the fallback refresh starts only
        // after the primary's has completed.
        SamplingRate(Provider(null, "primary", 50), Provider(null, "fallback")).resolveRateAsync()
        assertEquals(listOf("primary", "fallback"), updates)
    }
}
