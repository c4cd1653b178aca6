/*
 * Supplies device build values and a default coroutine scope through one Function0 chosen by id,
 * with one shared constant per id.
 */
package io.bidmachine

import android.os.Build
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class DeviceBuildInfoLambda(arity: Int, @JvmField val id: Int) : Lambda<Any?>(arity), Function0<Any?> {

    override fun invoke(): Any? {
        return when(id) {
            0 ->
                CoroutineScope(SupervisorJob() + Dispatchers.IO)
            1 -> Build.MANUFACTURER
            2 -> Build.MODEL
            else ->
                Build.VERSION.SDK_INT.toString()
        }
    }

    companion object {
        @JvmField
        val DEFAULT_SCOPE = DeviceBuildInfoLambda(0, 0)
        @JvmField
        val MANUFACTURER = DeviceBuildInfoLambda(0, 1)
        @JvmField
        val MODEL = DeviceBuildInfoLambda(0, 2)
        @JvmField
        val SDK_VERSION = DeviceBuildInfoLambda(0, 3)
    }
}
