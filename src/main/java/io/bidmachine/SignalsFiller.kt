/*
 * Copies one group of device values into protobuf builders per kind: the IFV, plain display and
 * model fields, encrypted MCC-MNC and carrier, or encrypted location. Source, output and helper
 * swap roles between kinds and each branch casts them, so the arguments must match the kind.
 * Absent or blank values leave fields unset, and invoke always returns Unit.
 */
package io.bidmachine

import android.location.Location
import com.explorestack.protobuf.adcom.Context
import io.bidmachine.internal.SignalEncrypter
import io.bidmachine.protobuf.sdk.MaskedSignals
import java.util.ArrayList
import kotlin.jvm.internal.Lambda

/**
 * Fills one group of device signals, selected by [kind], from [source] into [output].
 */
class SignalsFiller(
    val source: Any?,
    val output: Any?,
    val helper: Any?,
    val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // A null IFV skips the whole branch; a blank one is also skipped inside.
                val ifv = (source as DeviceSignalsSource).ifvHolder.value as String?
                ifv?.let {
                    with(output as MaskedSignals.Builder) {
                        (helper as SignalEncrypter).let { encrypter ->
                            if (!it.isNullOrBlank()) {
                                setIfv(bd.b_2.I(encrypter.encrypt(y1.a_2.x(it))))
                            }
                            ArrayList<Any?>()
                        }
                    }
                }
            }

            1 -> {
                // Writes the same fields as DeviceSignalsCollector kind 1, but unencrypted. Here
                // output holds the DeviceInfo and helper holds the Android context.
                with(source as Context.Device.Builder) {
                    val deviceInfo = output as DeviceInfo
                    setPxratio(deviceInfo.screenDensity)
                    setPpi(deviceInfo.screenDpi)
                    setModel(deviceInfo.model)
                    deviceInfo.hwv?.let { setHwv(it) }
                    UserAgentManager.getUserAgent(helper as android.content.Context)?.let { ua ->
                        if (!ua.isNullOrBlank()) {
                            setUa(ua)
                        }
                        ArrayList<Any?>()
                    }
                }
            }

            2 -> {
                val encrypter = helper as SignalEncrypter
                (output as MaskedSignals.Builder).run {
                    (source as DeviceInfo).let { info ->
                        info.phoneMCCMNC?.let {
                            if (!it.isNullOrBlank()) {
                                setMccmnc(bd.b_2.I(encrypter.encrypt(y1.a_2.x(it))))
                            }
                            ArrayList<Any?>()
                        }
                        info.phoneCarrier?.let {
                            if (!it.isNullOrBlank()) {
                                setCarrier(bd.b_2.I(encrypter.encrypt(y1.a_2.x(it))))
                            }
                            ArrayList<Any?>()
                        }
                    }
                }
            }

            else -> {
                // A null location from the supplier leaves the builder unchanged.
                val location = (source as LocationSupplier).invoke() as Location?
                location?.let {
                    with(output as MaskedSignals.Builder) {
                        with(helper as SignalEncrypter) {
                            // Coordinates are narrowed to Float and accuracy is truncated to Int,
                            // so 12.7 m becomes 12. Lastfix takes the fix time as Long
                            // milliseconds.
                            setDeviceLat(bd.b_2.I(encrypt(y1.a_2.u(it.latitude.toFloat()))))
                            setDeviceLon(bd.b_2.I(encrypt(y1.a_2.u(it.longitude.toFloat()))))
                            setAccuracy(bd.b_2.I(encrypt(y1.a_2.v(it.accuracy.toInt()))))
                            setLastfix(bd.b_2.I(encrypt(y1.a_2.w(it.time))))
                        }
                    }
                }
            }
        }
        return Unit
    }
}
