/*
 * Answers one device question per kind from the app context: device type, roaming, large screen,
 * operator and SIM names, MCC-MNC code, or screen density. Kinds that use telephony return null
 * when DeviceUtils gives no TelephonyManager.
 */
package io.bidmachine

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import io.bidmachine.util.DeviceType
import io.bidmachine.util.DeviceUtils
import kotlin.jvm.internal.Lambda

/**
 * Reads one device property from [info], selected by [kind].
 */
class DeviceInfoQuery(val info: DeviceInfo, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val context = info.appContext
                val uiModeManager = try {
                    context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
                } catch (e: Throwable) {
                    null
                }

                // Checks run in order: television UI mode, then the leanback feature, then a
                // smallest width of at least 600 dp. A TV with a wide screen is therefore still
                // CTV, not TABLET. A failed service lookup counts as null and falls through to the
                // feature check.
                return when {
                    uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION -> {
                        DeviceType.CTV
                    }

                    context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK) -> {
                        DeviceType.CTV
                    }

                    context.resources.configuration.smallestScreenWidthDp >= 600 -> {
                        DeviceType.TABLET
                    }

                    else -> {
                        DeviceType.PHONE_DEVICE
                    }
                }
            }

            1 -> {
                return DeviceUtils.getTelephonyManager(info.appContext)?.isNetworkRoaming
            }

            2 -> {
                // Uses the same 600 dp threshold as the TABLET check in kind 0, but without the TV
                // checks, so it is also true on large TVs.
                return info.appContext.resources.configuration.smallestScreenWidthDp >= 600
            }

            3 -> {
                return DeviceUtils.getTelephonyManager(info.appContext)?.networkOperatorName
            }

            4 -> {
                // Formats the operator code as "MCC-MNC".
                return try {
                    // For example, "310260" gives "310-260". A three-character code gives "310-"
                    // because the rest is empty. A code under three characters gives null, and any
                    // exception also gives null.
                    DeviceUtils.getTelephonyManager(info.appContext)?.networkOperator?.let { networkOperator ->
                        if (networkOperator.length < 3) return@let null
                        val mcc = networkOperator.substring(0, 3)
                        val mnc = networkOperator.substring(3)
                        "$mcc-$mnc"
                    }
                } catch (e: Exception) {
                    null
                }
            }

            5 -> {
                // Density comes through DeviceUtils, while kind 6 reads densityDpi from resources
                // directly.
                return DeviceUtils.getDisplayMetrics(info.appContext).density
            }

            6 -> {
                return info.appContext.resources.displayMetrics.densityDpi
            }

            7 -> {
                return DeviceUtils.getTelephonyManager(info.appContext)?.simOperatorName
            }

            else -> {
                return DeviceUtils.getTelephonyManager(info.appContext)?.simCountryIso
            }
        }
    }
}
