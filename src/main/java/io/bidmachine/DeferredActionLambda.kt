/*
 * Bundles many deferred zero-argument actions into one Function0. The id picks a branch, which
 * uses the owner and argument captured at construction. Some branches build log strings. Others
 * fill device and geo protobuf builders from consent, advertising, carrier and location data. The
 * rest tear down ad-phase controllers and placeholders, build an AdPhaseContext, release views,
 * forward a menu action or resume a suspended coroutine. The casts assume each id is paired with
 * matching owner and argument types.
 */
package io.bidmachine

import android.graphics.PointF
import android.location.Location
import android.view.View
import android.webkit.ConsoleMessage
import com.explorestack.protobuf.adcom.Context
import io.bidmachine.iab.utils.ClickDistribution
import io.bidmachine.protobuf.sdk.Device
import io.bidmachine.rendering.RenderingProvider
import io.bidmachine.rendering.ad.view.AdViewRunnable
import io.bidmachine.rendering.ad.view.RenderedAdView
import io.bidmachine.rendering.internal.AdPhaseContext
import io.bidmachine.rendering.internal.controller.AdPhaseController
import io.bidmachine.rendering.internal.controller.AdPhaseControllerManager
import io.bidmachine.rendering.internal.event.EventAction
import io.bidmachine.rendering.internal.view.PlaceholderView
import io.bidmachine.rendering.model.AdPhaseParams
import io.bidmachine.rendering.model.MenuAction
import io.bidmachine.util.MainThreadUtils
import io.bidmachine.util.PrefsUtils
import io.bidmachine.util.RenderingError
import io.bidmachine.util.network.DownloadFailure
import kotlinx.coroutines.CancellableContinuation
import logging.RenderingLogger
import java.io.File
import java.lang.ref.WeakReference
import java.util.Objects
import kotlin.jvm.internal.Lambda

class DeferredActionLambda(@JvmField val id: Int, @JvmField val owner: Any?, @JvmField val arg: Any?) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (id) {
            // Builds the same collected-params message that CacheParamsCollectTask logs, from its
            // event type and the map in arg.
            0 -> return (owner as CacheParamsCollectTask).eventType.actionValue + ". Collected cache params: " +
                    PrefsUtils.toLogString(arg as Map<*, *>)

            1 -> {
                val initializer = this.owner as SdkInitializer
                val value = initializer.consentFlag.value as String?
                if (value != null) {
                    val builder = arg as Device.Builder
                    if (!value.isBlank()) {
                        builder.setIfv(value)
                    }
                    ArrayList<Any>()
                }
                return Unit
            }

            2 -> {
                val builder = owner as Context.Device.Builder
                // getAdvertisingId receives the Android context from arg. Limit-ad-tracking is
                // true only when advertising data exists and reports it, so missing data counts as
                // false.
                builder.setIfa(AdvertisingDataHolder.getAdvertisingId(arg as android.content.Context))
                val data = AdvertisingDataHolder.advertisingData
                builder.setLmt(data != null && data.isLimitAdTrackingEnabled)
                return Unit
            }

            3 -> {
                val builder = arg as Context.Device.Builder
                val ownerValue = owner as DeviceInfo
                val phoneMCCMNC = ownerValue.phoneMCCMNC
                // Each carrier field is set on its own and only when non-blank, so a blank MCC/MNC
                // does not stop the carrier name from being set.
                if (phoneMCCMNC != null) {
                    if (!phoneMCCMNC.isBlank()) {
                        builder.setMccmnc(phoneMCCMNC)
                    }
                    ArrayList<Any>()
                }
                val phoneCarrier = ownerValue.phoneCarrier
                if (phoneCarrier != null) {
                    if (!phoneCarrier.isBlank()) {
                        builder.setCarrier(phoneCarrier)
                    }
                    ArrayList<Any>()
                }
                return Unit
            }

            4 -> {
                val distribution = owner as ClickDistribution
                val norm = arg as PointF
                // Example: a normalized point of (0.5, 0.25) prints as "normalized=(0.5, 0.25)"
                // after the distribution text.
                return "SimulateClick: distribution=" + distribution + ", normalized=(" + norm.x + ", " + norm.y + ')'
            }

            5 -> {
                val message = arg as ConsoleMessage
                val source = owner as String?
                return message.message() + (if (source.isNullOrEmpty()) "" else " at " + source) + ":" + message.lineNumber()
            }

            6 -> {
                // The owner is invoked to fetch a location; when it returns none, the geo builder
                // is left as it was.
                val location = (owner as LocationProvider).invoke() as Location?
                if (location != null) {
                    val builder = arg as Context.Geo.Builder
                    builder.setLat(location.latitude.toFloat())
                    builder.setLon(location.longitude.toFloat())
                    // Accuracy is truncated to an integer, so 12.7 becomes 12, and lat and lon
                    // lose precision as Floats.
                    builder.setAccur(location.accuracy.toInt())
                    builder.setLastfix(location.time)
                }
                return Unit
            }

            7 -> {
                val builder = arg as Context.Geo.Builder
                val value = owner as TargetingParams.Data
                val city = value.city
                if (city != null) {
                    builder.setCity(city)
                }
                val zip = value.zip
                if (zip != null) {
                    builder.setZip(zip)
                }
                // The targeting location supplies only lat and lon, unlike the provider branch,
                // which also sets accuracy and fix time.
                val deviceLocation = value.deviceLocation
                if (deviceLocation != null) {
                    builder.setLat(deviceLocation.latitude.toFloat())
                    builder.setLon(deviceLocation.longitude.toFloat())
                }
                return Unit
            }

            8 -> {
                val controller = owner as AdPhaseController
                // The controller is destroyed first, then removed from the manager's list and
                // released.
                controller.destroy(true)
                val manager = arg as AdPhaseControllerManager
                RenderingLogger.log(manager.tag, "removeAndDestroyAdPhaseController (%s)", false, controller)
                manager.phaseControllers.remove(controller)
                manager.release(controller)
                return Unit
            }

            9 -> {
                val manager = owner as AdPhaseControllerManager
                val adView = manager.host.adViewRef.get() as RenderedAdView?
                if (adView != null) {
                    adView.handleError(RenderingError("Ad loading timeout after display"))
                    RenderedAdView.finish(adView)
                }
                (arg as EventAction).invoke()
                return Unit
            }

            10 -> {
                val placeholder = owner as PlaceholderView
                // The placeholder's controller is destroyed even when the host view has been
                // collected. The view removal is posted to the main thread only while the host
                // view still exists.
                placeholder.controller.destroy(true)
                val adView = (arg as AdPhaseControllerManager).host.adViewRef.get() as RenderedAdView?
                if (adView != null) {
                    RenderingLogger.log(adView.tag, "removePlaceholder (%s)", false, placeholder)
                    MainThreadUtils.runOnMainThread(AdViewRunnable(placeholder, 0))
                }
                return Unit
            }

            11 -> {
                val controller = owner as AdPhaseController
                // requireNonNull throws NullPointerException when the controller has no container,
                // so this branch must run after one is attached.
                return AdPhaseContext(
                    controller.context,
                    Objects.requireNonNull(controller.container),
                    controller.renderingProviderLazy.value as RenderingProvider,
                    arg as AdPhaseParams
                )
            }

            12 -> {
                // A view that has already been collected is skipped, but the arg function is
                // invoked either way.
                val view = (owner as WeakReference<*>).get() as View?
                if (view != null) {
                    PrefsUtils.releaseView(view)
                }
                (arg as DelegatingFunction).invoke()
                return Unit
            }

            13 -> return "target - " + (owner as String) + ", lockVisibility - " + (arg as kotlin.jvm.internal.j0_2).b
            14 -> {
                (owner as AdViewActionLambda).invoke(arg as MenuAction)
                return Unit
            }

            15 -> {
                (owner as CancellableContinuation<View?>).resumeWith(Result.success(arg as View?))
                return Unit
            }

            16 -> return "Hold media file " + (owner as File).name + ", holder: " + arg

            else -> {
                val error = (owner as DownloadFailure).error

                // The cast binds before +, so a null arg appears as "null" in the message.
                return "Download failed (" + error.message + "): " + arg as String?
            }
        }
    }
}
