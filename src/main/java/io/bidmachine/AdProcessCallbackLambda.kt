/*
 * Runs one callback-style function, chosen by an integer id. Ids 0 to 6 cast the argument to
 * AdProcessCallback, fire one lifecycle method on it and return Unit. Any other id treats the
 * argument as a "key=value" string and returns a Pair. The companion holds one shared instance per
 * id, so callers can pass these constants wherever a one-argument function is expected.
 */
package io.bidmachine

import kotlin.jvm.internal.Lambda

class AdProcessCallbackLambda(arity: Int, @JvmField val id: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    /**
     * An argument of the wrong type makes the cast throw ClassCastException, and nothing here
     * catches it.
     */
    override fun invoke(callback: Any?): Any? {
        when (id) {
            0 -> {
                callback as AdProcessCallback
                callback.processClosed()
                return Unit
            }

            1 -> {
                callback as AdProcessCallback
                callback.processDestroy()
                return Unit
            }

            2 -> {
                callback as AdProcessCallback
                callback.processExpired()
                return Unit
            }

            3 -> {
                callback as AdProcessCallback
                callback.processFillAd()
                return Unit
            }

            4 -> {
                callback as AdProcessCallback
                callback.processFinished()
                return Unit
            }

            5 -> {
                callback as AdProcessCallback
                callback.processLoadSuccess()
                return Unit
            }

            6 -> {
                callback as AdProcessCallback
                callback.processShown()
                return Unit
            }

            else -> {
                callback as String
                // The split happens at the first '=' only. So "a=b=c" becomes Pair("a", "b=c"),
                // "=x" gives an empty key, and a string with no '=' returns null.
                val index = callback.indexOf('=')
                if (index < 0) {
                    return null
                }
                val key = callback.substring(0, index)
                val value = callback.substring(index + 1)
                return Pair(key, value)
            }
        }
    }

    companion object {
        /**
         * Every instance declares arity 1, which matches the single argument that invoke reads.
         */
        @JvmField
        val CLOSED: AdProcessCallbackLambda = AdProcessCallbackLambda(1, 0)
        @JvmField
        val DESTROY: AdProcessCallbackLambda = AdProcessCallbackLambda(1, 1)
        @JvmField
        val EXPIRED: AdProcessCallbackLambda = AdProcessCallbackLambda(1, 2)
        @JvmField
        val FILL_AD: AdProcessCallbackLambda = AdProcessCallbackLambda(1, 3)
        @JvmField
        val FINISHED: AdProcessCallbackLambda = AdProcessCallbackLambda(1, 4)
        @JvmField
        val LOAD_SUCCESS: AdProcessCallbackLambda = AdProcessCallbackLambda(1, 5)
        @JvmField
        val SHOWN: AdProcessCallbackLambda = AdProcessCallbackLambda(1, 6)
        @JvmField
        val KEY_VALUE_PARSER: AdProcessCallbackLambda = AdProcessCallbackLambda(1, 7)
    }
}
