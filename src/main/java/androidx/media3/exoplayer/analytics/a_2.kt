/*
 * Packs many unrelated callback interfaces into one class that carries an integer tag b and two
 * untyped payloads c and d. Each callback casts c and d to the types it needs and forwards them,
 * with its own argument, to a static helper or to a listener. Only invoke(listener) and
 * onUserEarnedReward read b, so for the other callbacks the tag has no effect. Whoever builds an
 * instance must supply c and d of the types the later callback expects, because every method casts
 * without checking and a mismatch throws ClassCastException.
 */
package androidx.media3.exoplayer.analytics

import android.content.Context
import android.os.Bundle
import android.os.Trace
import android.text.TextUtils
import android.view.View

import androidx.core.os.CancellationSignal
import androidx.media3.common.AudioAttributes
import androidx.media3.common.FlagSet
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.transition.Transition

import com.amazon.aps.ads.Aps
import com.amazon.aps.ads.listeners.ApsInitializationListener
import com.amazon.aps.ads.model.ApsInitConfig
import com.amazon.aps.ads.model.ApsInitializationStatus
import com.amazon.aps.shared.util.ApsAsyncUtil
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener
import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter
import com.applovin.mediation.adapters.GoogleMediationAdapter
import com.applovin.mediation.adapters.MolocoMediationAdapter
import com.applovin.mediation.adapters.UnityAdsMediationAdapter
import com.applovin.mediation.unity.MaxUnityAdManager
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.facebook.internal.q0_2
import com.facebook.internal.x0
import com.facebook.login.GetTokenLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.u_2
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.MolocoBidTokenListener
import com.unity3d.ads.IUnityAdsTokenListener

import callbacks.TypedCallback
import defaults.EmptyListHolder
import defaults.EmptySetHolder
import factories.Factory
import factories.FactoryEntry
import injection.Container

class a_2(
    val b: Int,
    val c: Any?,
    val d: Any?,
) : ListenerSet.Event<Any>,
    ListenerSet.IterationFinishedEvent<Any>,
    CancellationSignal.OnCancelListener,
    Factory,
    ApsAsyncUtil.ApsReturnRunnable<Any?>,
    ApsInitializationListener,
    OnUserEarnedRewardListener,
    MolocoBidTokenListener,
    IUnityAdsTokenListener,
    AppLovinSdk.SdkInitializationListener,
    q0_2,
    com.google.android.exoplayer2.util.ListenerSet.Event<Any>,
    com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent<Any> {
    /**
     * Builds a tag-10 instance, whose invoke hands d to the listener's x method together with the
     * event time.
     */
    constructor(eventTime: AnalyticsListener.EventTime, d: Any?, timeMs: Long) : this(10, eventTime, d)

    /**
     * Handles the bundle returned by the token request. It clears handler.d and the client's d,
     * then hides the progress bar. It then either completes the request, starts a further lookup,
     * or stores the missing permissions. Every path without an early return ends with
     * handler.d().j().
     */
    override fun a(bundle: Bundle?) {
        val handler = c as GetTokenLoginMethodHandler
        val request = d as LoginClient.Request
        val client = handler.d
        if (client != null) {
            client.d = null
        }
        handler.d = null
        // f is read through handler.d() and may be null, in which case no progress bar is touched;
        // when present, its target must be a u_2.
        val progressListener = handler.d().f
        if (progressListener != null) {
            val progressBar = (progressListener.target as u_2).f
            progressBar.visibility = View.GONE
        }
        // A null bundle skips all checks and goes straight to the final j() call.
        if (bundle != null) {
            var grantedPermissions: List<String>? = bundle.getStringArrayList("com.facebook.platform.extra.PERMISSIONS")
            // A missing permission list is treated as empty, so any requested permission then
            // counts as not granted.
            if (grantedPermissions == null) {
                grantedPermissions = EmptyListHolder.INSTANCE
            }
            // With nothing requested, the empty set is contained in any granted list, so the code
            // takes the granted branch below.
            var requestedPermissions: Set<String>? = request.c
            if (requestedPermissions == null) {
                requestedPermissions = EmptySetHolder.INSTANCE
            }
            val idToken = bundle.getString("com.facebook.platform.extra.ID_TOKEN")
            // A request for openid that comes back without a non-empty ID token ends the flow at
            // once, and request.c is left unchanged.
            if (requestedPermissions.contains("openid") && (idToken == null || idToken.length == 0)) {
                handler.d().j()
                return
            }
            if (grantedPermissions.containsAll(requestedPermissions)) {
                val userId = bundle.getString("com.facebook.platform.extra.USER_ID")
                // A non-empty user id sends the bundle and the request to handler.l, and nothing
                // further happens here.
                if (userId != null && userId.length != 0) {
                    handler.l(request, bundle)
                    return
                }
                val listener = handler.d().f
                if (listener != null) {
                    val progressBar = (listener.target as u_2).f
                    // The progress bar is made visible again only on this path, before the lookup
                    // that follows.
                    progressBar.visibility = View.VISIBLE
                }
                val accessToken = bundle.getString("com.facebook.platform.extra.ACCESS_TOKEN")
                if (accessToken != null) {
                    // The lookup runs with the access token and a TypedCallback (tag 3) that
                    // carries the bundle, handler and request; this method then returns without
                    // calling j().
                    x0.s(TypedCallback(bundle, handler, request, 3), accessToken)
                    return
                }
                // Reached when all permissions were granted but the bundle holds neither a user id
                // nor an access token.
                okio.a_2.l("Required value was null.")
                return
            }
            // Collects every requested permission missing from the grant. For requested {email,
            // public_profile} and granted [public_profile] it holds {email}, which is passed to
            // handler.a under "new_permissions" as "email" and stored back into request.c.
            val hashSet = HashSet<String>()
            for (permission in requestedPermissions) {
                if (!grantedPermissions.contains(permission)) {
                    hashSet.add(permission)
                }
            }
            if (!hashSet.isEmpty()) {
                handler.a("new_permissions", TextUtils.join(",", hashSet))
            }
            request.c = hashSet
        }
        handler.d().j()
    }

    /**
     * Wraps factory creation in a platform trace section named by c. endSection sits in finally so
     * begin and end stay paired even when the factory throws; the two calls must run on the same
     * thread.
     */
    override fun create(container: Container): Any? {
        val sectionName = c as String
        val entry = d as FactoryEntry
        try {
            Trace.beginSection(sectionName)
            return entry.factory.create(container)
        } finally {
            Trace.endSection()
        }
    }

    override fun invoke(listener: Any) {
        // Tags 0 to 10 dispatch to a media3 AnalyticsListener, and tags 21 to 28 to an exoplayer2
        // listener through DefaultAnalyticsCollector helpers. Any tag without a branch, such as 8
        // or 23, falls to else and needs d to be a DeviceInfo.
        when (b) {
            0 -> {
                val eventTime = c as AnalyticsListener.EventTime
                val playbackParameters = d as PlaybackParameters
                (listener as AnalyticsListener).k(eventTime, playbackParameters)
            }
            1 -> {
                val eventTime = c as AnalyticsListener.EventTime
                val tracks = d as Tracks
                (listener as AnalyticsListener).r(eventTime, tracks)
            }
            2 -> {
                val eventTime = c as AnalyticsListener.EventTime
                val audioAttributes = d as AudioAttributes
                (listener as AnalyticsListener).H(eventTime, audioAttributes)
            }
            3 -> {
                val eventTime = c as AnalyticsListener.EventTime
                val metadata = d as Metadata
                (listener as AnalyticsListener).z(eventTime, metadata)
            }
            4 -> {
                val eventTime = c as AnalyticsListener.EventTime
                val decoderCounters = d as DecoderCounters
                (listener as AnalyticsListener).C(eventTime, decoderCounters)
            }
            5 -> {
                val eventTime = c as AnalyticsListener.EventTime
                val playbackException = d as PlaybackException
                (listener as AnalyticsListener).B(eventTime, playbackException)
            }
            6 -> {
                val eventTime = c as AnalyticsListener.EventTime
                val videoSize = d as VideoSize
                (listener as AnalyticsListener).s(eventTime, videoSize)
                videoSize.width
            }
            7 -> {
                val eventTime = c as AnalyticsListener.EventTime
                val mediaLoadData = d as MediaLoadData
                (listener as AnalyticsListener).t(eventTime, mediaLoadData)
            }
            9 -> {
                val eventTime = c as AnalyticsListener.EventTime
                val exception = d as Exception
                (listener as AnalyticsListener).d(eventTime, exception)
            }
            10 -> {
                val eventTime = c as AnalyticsListener.EventTime
                // d is passed on without a cast, so its type is left to the listener's x.
                val value = d
                (listener as AnalyticsListener).x(eventTime, value)
            }
            // From here on the event time, payload and listener types come from the exoplayer2
            // packages, and each static helper receives the listener as its last argument.
            21 -> {
                val eventTime = c as com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime
                val audioAttributes = d as com.google.android.exoplayer2.audio.AudioAttributes
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.z(
                    eventTime,
                    audioAttributes,
                    listener as com.google.android.exoplayer2.analytics.AnalyticsListener,
                )
            }
            22 -> {
                val eventTime = c as com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime
                val playbackParameters = d as com.google.android.exoplayer2.PlaybackParameters
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.Z(
                    eventTime,
                    playbackParameters,
                    listener as com.google.android.exoplayer2.analytics.AnalyticsListener,
                )
            }
            24 -> {
                val eventTime = c as com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime
                val cueGroup = d as CueGroup
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.c0(
                    eventTime,
                    cueGroup,
                    listener as com.google.android.exoplayer2.analytics.AnalyticsListener,
                )
            }
            25 -> {
                val eventTime = c as com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime
                val commands = d as Player.Commands
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.D(
                    eventTime,
                    commands,
                    listener as com.google.android.exoplayer2.analytics.AnalyticsListener,
                )
            }
            26 -> {
                val eventTime = c as com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime
                val parameters = d as TrackSelectionParameters
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.n(
                    eventTime,
                    parameters,
                    listener as com.google.android.exoplayer2.analytics.AnalyticsListener,
                )
            }
            27 -> {
                val eventTime = c as com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime
                val cues = d as List<*>
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.g0(
                    eventTime,
                    cues,
                    listener as com.google.android.exoplayer2.analytics.AnalyticsListener,
                )
            }
            28 -> {
                val eventTime = c as com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime
                val tracks = d as com.google.android.exoplayer2.Tracks
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.T(
                    eventTime,
                    tracks,
                    listener as com.google.android.exoplayer2.analytics.AnalyticsListener,
                )
            }
            else -> {
                val eventTime = c as com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime
                val deviceInfo = d as DeviceInfo
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.F(
                    eventTime,
                    deviceInfo,
                    listener as com.google.android.exoplayer2.analytics.AnalyticsListener,
                )
            }
        }
    }

    /**
     * Forwards the token and the optional error to the adapter's static h, together with the
     * signal listener held in d.
     */
    override fun onBidTokenResult(str: String, errorType: MolocoAdError.ErrorType?) {
        MolocoMediationAdapter.h(c as MolocoMediationAdapter, d as MaxSignalCollectionListener, str, errorType)
    }

    override fun onCancel() {
        val transition = c as Transition
        val listener = d as Runnable
        // The transition is cancelled before the runnable runs, so the runnable always sees the
        // transition already cancelled.
        transition.cancel()
        listener.run()
    }

    override fun onInitializationCompleted(status: ApsInitializationStatus) {
        // Passes the config in c, the listener in d and the reported status straight to Aps.b.
        Aps.b(c as ApsInitConfig, d as ApsInitializationListener, status)
    }

    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        MaxUnityAdManager.o(c as MaxUnityAdManager, d as MaxUnityAdManager.Listener, configuration)
    }

    override fun onUnityAdsTokenReady(str: String) {
        UnityAdsMediationAdapter.a(c as UnityAdsMediationAdapter, d as MaxSignalCollectionListener, str)
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        // Tag 15 routes to GoogleAdManagerMediationAdapter. Every other tag routes to
        // GoogleMediationAdapter, and in both cases d is the string passed along with the reward.
        if (b != 15) {
            val googleMediationAdapter = c as GoogleMediationAdapter
            val str = d as String
            GoogleMediationAdapter.a(googleMediationAdapter, str, rewardItem)
        } else {
            val googleAdManagerMediationAdapter = c as GoogleAdManagerMediationAdapter
            val str = d as String
            GoogleAdManagerMediationAdapter.a(googleAdManagerMediationAdapter, str, rewardItem)
        }
    }

    override fun run(): Any? {
        val name = c as String
        // Returns whatever Aps.c produces; the context comes from d and the name from c, the
        // reverse of their order in the call.
        return Aps.c(d as Context, name)
    }

    override fun invoke(listener: Any, flags: FlagSet) {
        val collector = c as DefaultAnalyticsCollector
        val player = d as androidx.media3.common.Player
        (listener as AnalyticsListener).u(player, AnalyticsListener.Events(flags, collector.f))
    }

    override fun invoke(listener: Any, flags: com.google.android.exoplayer2.util.FlagSet) {
        // The exoplayer2 iteration-finished event takes another route: the static W receives the
        // collector, player, listener and raw flags without any Events wrapper.
        com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.W(
            c as com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector,
            d as Player,
            listener as com.google.android.exoplayer2.analytics.AnalyticsListener,
            flags,
        )
    }
}
