/*
 * Drives DeviceInfoQuery and the build-info lambdas under Robolectric. It changes shadow build
 * values, screen qualifiers, package features, UI mode and telephony state, then checks the value
 * each query kind returns.
 */
package io.bidmachine

import android.app.UiModeManager
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.telephony.TelephonyManager
import io.bidmachine.util.DeviceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class DeviceInfoQueryTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each call builds a fresh DeviceInfo, so every query reads the shadow state as it is at that
     * moment.
     */
    private fun query(kind: Int) = DeviceInfoQuery(DeviceInfo(app), kind).invoke()

    @Test
    fun buildLambdasReadManufacturerModelAndSdk() {
        ShadowBuild.setManufacturer("Acme")
        ShadowBuild.setModel("X1")
        // SDK_VERSION gives the emulated SDK level as text.
        assertEquals(listOf("Acme", "X1", "35"), DeviceBuildInfoLambda.run { listOf(MANUFACTURER, MODEL, SDK_VERSION) }.map { it.invoke() })
    }

    @Test
    fun deviceTypeTestsTvAndLeanbackBeforeWidth() {
        assertEquals(DeviceType.PHONE_DEVICE to false, query(0) to query(2))
        RuntimeEnvironment.setQualifiers("+sw600dp")
        // A smallest width of 600dp switches kind 0 to TABLET and kind 2 to true.
        assertEquals(DeviceType.TABLET to true, query(0) to query(2))
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        // sw600dp is still in effect, so the leanback feature alone takes priority over the tablet
        // width.
        assertEquals(DeviceType.CTV, query(0))
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, false)
        shadowOf(app.getSystemService(UiModeManager::class.java)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION)
        // With leanback off, a television UI mode also gives CTV.
        assertEquals(DeviceType.CTV, query(0))
    }

    @Test
    fun telephonyAndDisplayKindsReadTheirProperty() {
        val telephony = shadowOf(app.getSystemService(TelephonyManager::class.java))
        telephony.setIsNetworkRoaming(true)
        telephony.setNetworkOperatorName("Carrier")
        telephony.setNetworkOperator("310260")
        telephony.setSimOperatorName("SimCo")
        telephony.setSimCountryIso("us")
        // Kinds 8 and 9 both return the SIM country set above. Kind 4 inserts a dash after the
        // first three characters of the operator code, so 310260 becomes 310-260.
        assertEquals(listOf(true, "Carrier", "310-260", "SimCo", "us", "us"), listOf(1, 3, 4, 7, 8, 9).map(::query))
        telephony.setNetworkOperator("310")
        assertEquals("310-", query(4))
        telephony.setNetworkOperator("31")
        // Exactly three characters give a trailing dash, and fewer than three give null.
        assertNull(query(4))
        RuntimeEnvironment.setQualifiers("+xhdpi")
        assertEquals(2.0f to 320, query(5) to query(6))
    }
}
