/*
 * Pairs an AdError with an id and reports it to an AdProcessCallback. Id 0 calls processLoadFail,
 * every other id calls processShowFail, and both return Unit.
 */
package io.bidmachine

import io.bidmachine.utils.AdError
import kotlin.jvm.internal.Lambda

class AdProcessFailLambda(@JvmField val error: AdError, @JvmField val id: Int) : Lambda<Any?>(1),
    Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                val callback = p1 as AdProcessCallback
                callback.processLoadFail(error)
                return Unit
            }

            else -> {
                val callback = p1 as AdProcessCallback
                callback.processShowFail(error)
                return Unit
            }
        }
    }
}
