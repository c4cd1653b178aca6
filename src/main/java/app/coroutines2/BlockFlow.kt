/*
 * Runs the suspending block as a flow, passing it a SafeCollector built from the caller's
 * collector and the collecting coroutine's context, so each collect call runs the block again.
 */
package app.coroutines2

import app.coroutines2.internal.SafeCollector
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BlockFlow(
    private val block: suspend (FlowCollector<Any?>) -> Unit
) : Flow<Any?>, SnapshotCall {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val downstream = SafeCollector(collector, coroutineContext)
        try {
            // The block only ever sees the wrapper, so every emission goes through SafeCollector
            // and never straight to the raw collector.
            block(downstream)
        } finally {
            // Release the collector's intercepted continuation whether the block completes or fails
            downstream.releaseIntercepted()
        }
    }
}
