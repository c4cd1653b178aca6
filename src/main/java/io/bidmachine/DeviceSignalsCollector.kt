/*
 * Fills protobuf device builders with signals for one kind. Kind 0 writes plain device, battery,
 * boot, headset, disk, memory, CPU, GPU, carrier and volume data. Kinds 1 and 2 write encrypted
 * masked signals, and any other kind runs three callbacks. The roles of context, builder, helper
 * and info change per kind and each branch casts them, so the constructor arguments must match the
 * kind. Values are set only when present, so missing data leaves builder fields untouched.
 */
package io.bidmachine

import android.content.Context
import android.os.SystemClock
import android.view.View
import com.explorestack.protobuf.StringValue
import com.explorestack.protobuf.f4_2
import io.bidmachine.internal.SignalEncrypter
import io.bidmachine.protobuf.sdk.Device
import io.bidmachine.protobuf.sdk.MaskedSignals
import io.bidmachine.rendering.internal.ViewHandler
import io.bidmachine.rendering.internal.event.EventCallback
import io.bidmachine.utils.HeadsetUtils
import java.util.ArrayList
import kotlin.jvm.internal.Lambda

/**
 * Collects one group of device signals, selected by [kind], into a protobuf builder.
 */
class DeviceSignalsCollector(
    val context: Any?,
    val builder: Any?,
    val helper: Any?,
    val info: Any?,
    val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Takes the builder first and the context fourth, then reorders them into the primary
     * constructor's order of context, builder, helper, info.
     */
    constructor(builder: f4_2, helper: Any?, info: Any?, context: Context, kind: Int) :
        this(context, builder, helper, info, kind)

    override fun invoke(): Any? {
        // Any kind other than 0, 1 or 2 treats context as a ViewHandler, builder as its View, and
        // helper and info as callbacks, and calls these in that order.
        when (kind) {
            0 -> {
                with(builder as Device.Builder) {
                    val context = context as Context
                    val inputLanguage = j1.g.l0(context)
                    if (inputLanguage.isNotEmpty()) {
                        addAllInputlanguage(inputLanguage)
                    }
                    j1.g.i0(context)?.let {
                        setBatterylevel(it.toFloat())
                    }
                    j1.g.k0(context)?.let {
                        // Blank device names are skipped, so a name made only of spaces never
                        // reaches the builder.
                        if (!it.isBlank()) {
                            setDevicename(it)
                        }
                        ArrayList<Any?>()
                    }
                    j1.g.m0(context)?.let {
                        setScreenbright(it.toFloat())
                    }
                    // Time is wall-clock milliseconds, while lastbootup is milliseconds since boot
                    // from elapsedRealtime, which includes deep sleep.
                    setTime(System.currentTimeMillis())
                    setLastbootup(SystemClock.elapsedRealtime())
                    val signalsSource = helper as DeviceSignalsSource
                    // Boot time and boot history both come from helper, which must be a
                    // DeviceSignalsSource for this kind.
                    setLastbootupV2(signalsSource.getLastBootUpV2(context))
                    signalsSource.getLastBootUpHistory(context).let {
                        if (it.isNotEmpty()) {
                            addAllLastbootupHistory(it)
                        }
                    }
                    // Only the first headset name is kept; a null or empty list sets nothing.
                    HeadsetUtils.getHeadsetNames(context)?.let {
                        it.ifEmpty { null }?.firstOrNull()?.let { device ->
                            setHeadsetname(device)
                        }
                    }
                    (info as DeviceInfo).let {
                        // Each disk and memory value is converted to Long and set only when
                        // non-null.
                        it.availableDiskSpaceInMB?.let { value ->
                            setDiskspace(value.toLong())
                        }
                        it.totalDiskSpaceInMB?.let { value ->
                            setTotaldisk(value.toLong())
                        }
                        it.ram.let { ram ->
                            ram.totalMemBytes?.let { value ->
                                setTotalmem(value.toLong())
                            }
                            ram.freeMemBytes?.let { value ->
                                setFreemem(value.toLong())
                            }
                        }
                        // CPU and GPU names and vendors are each set only when non-null and
                        // non-empty.
                        it.cpu.name?.let { value ->
                            value.ifEmpty { null }?.let { value ->
                                setCpuname(value)
                            }
                        }
                        it.cpu.vendor?.let { value ->
                            value.ifEmpty { null }?.let { value ->
                                setCpuvendor(value)
                            }
                        }
                        it.gpu.name?.let { value ->
                            value.ifEmpty { null }?.let { value ->
                                setGpuname(value)
                            }
                        }
                        it.gpu.vendor?.let { value ->
                            value.ifEmpty { null }?.let { value ->
                                setGpuvendor(value)
                            }
                        }
                        // An empty carrier string is skipped; a non-empty one is wrapped in
                        // StringValue.
                        it.simCarrier?.also {
                            it.isNotEmpty().let { isNotEmpty ->
                                if (isNotEmpty) {
                                    setSimCarrier(StringValue.of(it))
                                } else {
                                    null
                                }
                            }
                        }
                        // A null volume level leaves the audio context unset; otherwise the level
                        // is stored as a Float.
                        it.audio.getVolumeLevel(context)?.let { volumeLevel ->
                            setAudioContext(
                                com.explorestack.protobuf.adcom.Context.Device.AudioContext.newBuilder()
                                    .setVolumelevel(volumeLevel.toFloat())
                                    .build()
                            )
                        }
                    }
                }
            }

            // Here helper is the encrypter and info is the DeviceInfo. Each value is encrypted
            // first, and the result goes through bd.b_2.I before it is set.
            1 -> with(builder as MaskedSignals.Builder) {
                val encrypter = helper as SignalEncrypter
                (info as DeviceInfo).let {
                    setPxratio(bd.b_2.I(encrypter.encrypt(y1.a_2.u(it.screenDensity))))
                    setPpi(bd.b_2.I(encrypter.encrypt(y1.a_2.v(it.screenDpi))))
                    setModel(bd.b_2.I(encrypter.encrypt(y1.a_2.x(it.model))))
                    it.hwv?.let { hwv ->
                        setHwv(bd.b_2.I(encrypter.encrypt(y1.a_2.x(hwv))))
                    }
                    // The user agent is set only when it is non-null and non-blank.
                    UserAgentManager.getUserAgent(context as Context)?.let { ua ->
                        if (!ua.isNullOrBlank()) {
                            setUa(bd.b_2.I(encrypter.encrypt(y1.a_2.x(ua))))
                        }
                        ArrayList<Any?>()
                    }
                }
            }

            // The adcom builder gets a fixed ifa constant, while the advertising id itself goes
            // only into the encrypted masked signals. In this kind, helper is the MaskedSignals
            // builder and info is the encrypter, the reverse of kind 1.
            2 -> {
                (builder as com.explorestack.protobuf.adcom.Context.Device.Builder)
                    .setIfa("00000000-0000-0000-0000-000000000000")
                with(helper as MaskedSignals.Builder) {
                    val encrypter = info as SignalEncrypter
                    val advertisingId = AdvertisingIdHolder.getAdvertisingId(context as Context)
                    setIfa(bd.b_2.I(encrypter.encrypt(y1.a_2.x(advertisingId))))
                    val advertisingData = AdvertisingIdHolder.advertisingData
                    // Lmt is 1 only when advertising data exists and limit ad tracking is on;
                    // missing data encodes 0.
                    setLmt(
                        bd.b_2.I(
                            encrypter.encrypt(
                                y1.a_2.v(if (advertisingData != null && advertisingData.isLimitAdTrackingEnabled) 1 else 0)
                            )
                        )
                    )
                }
            }

            else -> {
                (context as ViewHandler).invoke(builder as View)
                (helper as EventCallback).invoke()
                (info as com.moloco.sdk.internal.publisher.nativead.b_2).invoke()
            }
        }
        return Unit
    }
}
