/*
 * Keeps an in-memory copy of the SessionConfigs held in a DataStore. The init block starts a
 * collector in backgroundContext that writes each emitted value into sessionRef. When no value has
 * arrived yet, getSession blocks on a single read instead. isExpired judges staleness from the
 * cached timestamps. updateConfig writes through the store, whose data flow then hands the new
 * value back to the collector.
 */
package app.coroutines

import android.util.Log

import androidx.datastore.core.DataStore

import java.io.IOException
import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import y7.b1_2

class SessionConfigRepository(
    private val backgroundContext: CoroutineContext,
    private val timeSource: b1_2,
    internal val dataStore: DataStore<SessionConfigs>
) {
    internal val sessionRef = AtomicReference<SessionConfigs>()

    init {
        CoroutineScope(backgroundContext).launch { ConfigCollector(this@SessionConfigRepository, 0).collect() }
    }

    fun getSession(): SessionConfigs {
        if (sessionRef.get() == null) {
            val configs = runBlocking(EmptyCoroutineContext) {
                ConfigCollector(this@SessionConfigRepository, 1).collect()
            } as SessionConfigs
            // Another thread may have stored a value meanwhile; keep whichever came first.
            while (!sessionRef.compareAndSet(null, configs) && sessionRef.get() == null) {
            }
        }
        return sessionRef.get()!!
    }

    fun isExpired(): Boolean {
        val cached = getSession().cacheUpdatedTimeSeconds
        val duration = getSession().cacheDurationSeconds
        // A missing timestamp or duration counts as expired. Example: cached 1000, duration 3600
        // and timeSource.a().c of 4600 give 3600 >= 3600, so the result is true.
        if (cached == null || duration == null) return true
        return timeSource.a().c - cached >= duration
    }

    suspend fun updateConfig(newSession: SessionConfigs) {
        try {
            dataStore.updateData {
                newSession
            }
        } catch (e: IOException) {
            Log.w("FirebaseSessions", "Failed to update config values: $e")
        }
    }
}
