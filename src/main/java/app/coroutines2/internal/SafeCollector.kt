package app.coroutines2.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each value on to the collector while the collecting coroutine is active. Once
 * [releaseIntercepted] has run, the wrapper no longer reaches the collector.
 */
class SafeCollector(
    collector: FlowCollector<Any?>,
    private val collectContext: CoroutineContext
) : FlowCollector<Any?> {
    private var collector: FlowCollector<Any?>? = collector

    override suspend fun emit(value: Any?) {
        collectContext.ensureActive()
        val downstream = checkNotNull(collector) { "Flow collector used after its collect call ended" }
        downstream.emit(value)
    }

    fun releaseIntercepted() {
        collector = null
    }
}
