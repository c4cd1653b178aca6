/*
 * Wraps an upstream flow so its values pass through an OperatorCollector chosen by kind. Kind 0
 * casts the transform to a suspending Boolean predicate and treats an abort raised by its own
 * collector as normal completion. Kind 1 uses collector mode 1, and every other kind uses mode 5.
 */
package app.coroutines2

import app.coroutines2.internal.AbortFlowException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

class OperatorFlow(
    private val upstream: Flow<Any?>,
    private val transform: Any,
    private val kind: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val whileCollector = OperatorCollector(0, transform as suspend (Any?) -> Boolean, collector)
                try {
                    upstream.collect(whileCollector)
                } catch (e: AbortFlowException) {
                    // Only an abort raised by this operator's own collector ends collection quietly
                    if (e.owner !== whileCollector) throw e
                    // Even after the abort is swallowed, a cancelled coroutine throws here instead
                    // of finishing as if it had completed normally.
                    coroutineContext.ensureActive()
                }
            }
            1 -> upstream.collect(OperatorCollector(collector, transform, 1))
            else -> upstream.collect(OperatorCollector(collector, transform, 5))
        }
    }
}
