// Stand-in for androidx DataStore: keeps the value in memory, emits it and each change, applies updates one at a time.
package androidx.datastore.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class InMemoryDataStore<T>(initial: T) : DataStore<T> {
    private val state = MutableStateFlow(initial)
    private val lock = Mutex()

    override val data: Flow<T> = state.asStateFlow()

    override suspend fun updateData(transform: suspend (t: T) -> T): T = lock.withLock {
        transform(state.value).also { state.value = it }
    }
}
