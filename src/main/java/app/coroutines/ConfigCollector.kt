package app.coroutines

import kotlinx.coroutines.flow.first

internal class ConfigCollector(
    private val owner: SessionConfigRepository,
    private val caseId: Int
) {
    // Case 0 keeps the cached configs in sync with the store; any other case reads the current configs once.
    suspend fun collect(): Any? = when (caseId) {
        0 -> {
            val sessionRef = owner.sessionRef
            owner.dataStore.data.collect { sessionRef.set(it) }
            // collect only returns once the store's flow completes, so Unit is reached only then.
            Unit
        }
        else -> owner.dataStore.data.first()
    }
}
