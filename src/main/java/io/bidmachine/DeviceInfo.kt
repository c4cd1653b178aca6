package io.bidmachine

import android.content.Context

/**
 * Device facts, read through the application context.
 */
class DeviceInfo(context: Context) {
    val appContext: Context = context.applicationContext
}
