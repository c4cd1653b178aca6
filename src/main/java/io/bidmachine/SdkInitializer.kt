/*
 * Holds the process-wide SDK state and turns stored privacy signals, server init responses and
 * device timing into values the rest of the SDK reads. The companion keeps a lazily created
 * singleton and a one-shot initialize that registers activity lifecycle callbacks and starts
 * analytics. buildSessionData merges consent read from shared preferences with privacyData, maps
 * each consent source to a ConsentType, turns each type plus the restriction mode into a
 * RestrictionSet and folds those into one. onInitResponse copies server settings into global
 * holders and then schedules SdkInitCallbackRunnable with the mapped mode, while
 * notifyInitFinished flips the init flags and posts every pending callback to the main thread.
 */
package io.bidmachine

import android.app.Application
import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import appcore.LifecycleCallbacks
import appcore.PrefsProvider
import app.adapter2.CallbackAdapter
import com.google.android.gms.internal.measurement.tc_2
import io.bidmachine.ads.networks.adaptiverendering.MessageProvider
import io.bidmachine.ads.networks.mraid.MraidEventHandler
import io.bidmachine.analytics.BidMachineAnalytics
import io.bidmachine.core.SdkLogger
import io.bidmachine.core.ThreadUtils
import io.bidmachine.iab.mraid.MraidSettings
import io.bidmachine.iab.vast.VastSettings
import io.bidmachine.internal.BmifvHolder
import io.bidmachine.internal.ConsentSnapshot
import io.bidmachine.internal.ConsentType
import io.bidmachine.internal.PrivacyData
import io.bidmachine.internal.PrivacyHolder
import io.bidmachine.internal.ProtoRestrictionModeMapping
import io.bidmachine.internal.RestrictionAction
import io.bidmachine.internal.RestrictionModeMapping
import io.bidmachine.internal.RestrictionSet
import io.bidmachine.internal.SessionData
import io.bidmachine.internal.SessionMetadata
import io.bidmachine.protobuf.AdExtension
import io.bidmachine.protobuf.InitResponse
import io.bidmachine.util.PrefsUtils
import java.util.ArrayList
import java.util.EnumMap
import java.util.LinkedHashSet
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import network.InternetPolicy
import org.json.JSONArray
import scheduling.SchedulerHolder
import tracking.TrackEventParser

/**
 * Apart from the singleton reference, only the atomic flags, initCallbacks and listeners use
 * concurrent types; every other field is a plain property.
 */
class SdkInitializer {

    companion object {
        /**
         * Volatile so a thread taking the lock-free path in getInstance sees a fully constructed
         * object.
         */
        @Volatile @JvmField
        var instance: SdkInitializer? = null
        /**
         * Guards initialize so its body runs at most once per process, whatever context later
         * calls pass.
         */
        val initStarted = AtomicBoolean(false)

        /**
         * Runs when the companion is first touched, so logging is configured before getInstance or
         * initialize does anything.
         */
        init {
            SdkLogger.loggerProvider = LoggerFactory(21)
            SdkLogger.setup(SdkLogger.DEFAULT_TAG)
        }

        @JvmStatic
        fun getInstance(): SdkInitializer = instance ?: synchronized(SdkInitializer::class.java) {
            instance ?: SdkInitializer().also { instance = it }
        }

        @JvmStatic
        fun initialize(context: Context) {
            if (initStarted.compareAndSet(false, true)) {
                runCatching {
                    // The shared ActivityTracker flag prevents a second registration if another
                    // path already registered; a context whose applicationContext is not an
                    // Application is skipped without a callback being added.
                    if (ActivityTracker.registered.compareAndSet(false, true)) {
                        runCatching {
                            (context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(
                                LifecycleCallbacks(1)
                            )
                        }.onFailure { throwable -> SdkLogger.logError(throwable) }
                    }
                }
                // Analytics failures are swallowed here without logging, unlike the registration
                // failure above.
                runCatching {
                    BidMachineAnalytics.initialize(context)
                }
            }
        }
    }

    var initRequestLoader: InitRequestLoader? = null
    var context: Context? = null
    var appKey: String? = null
    var publisher: Publisher? = null
    var isDebugMode: Boolean = false
    /**
     * A set, so registering the same callback twice yields one notification; null entries are
     * tolerated and skipped by notifyInitFinished, which also empties the set.
     */
    val initCallbacks = CopyOnWriteArraySet<InitializationCallback?>()

    val isInitializing = AtomicBoolean(false)
    val initialized = AtomicBoolean(false)

    /**
     * Starts empty; onInitResponse assigns its c field later, and mraidEventHandler holds this
     * same instance, so it observes that update.
     */
    val eventConfigHolder = io.bidmachine.media3.exoplayer.hls.e(null as AdExtension.EventConfiguration?)
    val mraidEventHandler = MraidEventHandler(eventConfigHolder)

    /**
     * privacyData starts with all eight fields null so buildSessionData can read it without a null
     * check; consentPrefs is not set here, so until it is, sessions use an empty consent snapshot.
     */
    val privacyHolder = PrivacyHolder().also {
        it.privacyData = PrivacyData(null, null, null, null, null, null, null, null)
    }

    /**
     * A single floor of 0.01 under a fresh random UUID id, so every instance gets a different id.
     */
    val priceFloorParams = PriceFloorParams().addPriceFloor(UUID.randomUUID().toString(), 0.01)
    val appParams = AppParams(AppInfoSource())
    val deviceParams = DeviceParams(DeviceConnectionParams())
    val sessionParams = SessionParams()
    val trackingHolder = TrackingHolder(1)

    /**
     * Cleared and refilled on each init response.
     */
    val trackEventSettings = EnumMap<TrackEventType, Boolean>(TrackEventType::class.java)

    val listeners = CopyOnWriteArrayList<AppLifecycleListener>()

    val consentFlag = tc_2().also { it.a = AtomicBoolean(false) }

    val bmifvHolder = BmifvHolder()

    val schedulerHolder = SchedulerHolder(7)

    val assetCacheInit = BidMachineAssetCacheInitializer()

    val installInfo = InstallInfoProvider()

    var targetingParams = TargetingParams()

    init {
        CustomParams()
    }

    var adRequestTimeout: Int = 0
    var adNetworksTimeout: Int = 0
    var lastSyncTime = 0L
    /**
     * Zero means not yet computed; getBootupTime fills it on first use.
     */
    var cachedBootupTime = 0L
    /**
     * Null until getBootupHistory first loads and caches the list.
     */
    var bootupHistory: ArrayList<Long>? = null

    val refreshTask = CallbackAdapter(this, 21)

    /**
     * mode is a restriction mode where 1..3 are real modes and 0 means unknown, later treated as
     * 1.
     */
    fun buildSessionData(mode: Int): SessionData? {
        var restrictionMode = mode
        val privacyHolder = this.privacyHolder
        val sessionId = SessionManager.get().sessionId
        val privacyData = privacyHolder.privacyData
        val consentPrefs = privacyHolder.consentPrefs
        val snapshot: ConsentSnapshot
        // Without consentPrefs every snapshot field is null, so consent decisions rest on
        // privacyData alone.
        if (consentPrefs == null) {
            SdkLogger.logger.debug("PrivacyManager", MessageProvider(16))
            snapshot = ConsentSnapshot(null, null, null, null, null, null, null)
        } else {
            val consentString = PrefsUtils.getString(consentPrefs.a, "IABConsent_ConsentString")
            val subjectToGdprValue = PrefsUtils.getString(consentPrefs.a, "IABConsent_SubjectToGDPR")
            // Only the string "1" gives true; any other present value gives false and a missing
            // key gives null.
            val subjectToGdpr = subjectToGdprValue?.let { it == "1" }
            val tcString = PrefsUtils.getString(consentPrefs.a, "IABTCF_TCString")
            val prefs = consentPrefs.a
            // Read raw because the value may be stored as Int or Long; any other type, or an
            // exception while reading, leaves it null.
            var gdprAppliesValue: Int? = try {
                if (prefs.contains("IABTCF_gdprApplies")) {
                    when (val raw = prefs.all["IABTCF_gdprApplies"]) {
                        is Int -> raw
                        is Long -> raw.toInt()
                        else -> null
                    }
                } else {
                    null
                }
            } catch (throwable: Throwable) {
                null
            }
            // only 0 and 1 are valid values of gdprApplies
            if (gdprAppliesValue != null && gdprAppliesValue != 0 && gdprAppliesValue != 1) {
                gdprAppliesValue = null
            }
            val gdprApplies = gdprAppliesValue?.let { it == 1 }
            val usPrivacyString = PrefsUtils.getString(consentPrefs.a, "IABUSPrivacy_String")
            val gppString = PrefsUtils.getString(consentPrefs.a, "IABGPP_HDR_GppString")
            val gppSidValue = PrefsUtils.getString(consentPrefs.a, "IABGPP_GppSID")
            // Ids are underscore separated, e.g. "2_7" gives [2, 7] and "2_x" gives [2]; an empty
            // string gives an empty list rather than null.
            val gppSidParts = gppSidValue?.split("_")
            val gppSid = if (gppSidParts != null && gppSidParts.isNotEmpty()) {
                gppSidParts.mapNotNull { it.toIntOrNull() }
            } else {
                null
            }
            snapshot = ConsentSnapshot(consentString, subjectToGdpr, tcString, gdprApplies, usPrivacyString, gppString, gppSid)
        }
        // Produces one ConsentType per source: kind 0 checks US privacy, 1 COPPA, 2 GDPR and any
        // other kind the non-personalized flag.
        val consents = PrivacyHolder.consentSources.map { source ->
            when (source.kind) {
                0 -> {
                    var consentType = ConsentType.NONE
                    // A value set in privacyData wins over the preference value. For "1YYN" the
                    // length is 4 and index 2 is Y, so CCPA_OPT_OUT; "1YNN" stays NONE.
                    val usPrivacy = privacyData.usPrivacyString ?: snapshot.usPrivacyString
                    if (usPrivacy != null && usPrivacy.length == 4 && usPrivacy[2].equals('Y', ignoreCase = true)) {
                        consentType = ConsentType.CCPA_OPT_OUT
                    }
                    consentType
                }
                1 -> if (privacyData.coppa == true) ConsentType.COPPA else ConsentType.NONE
                2 -> {
                    val gdprApplies = privacyData.subjectToGdpr ?: snapshot.gdprApplies
                    if (gdprApplies == true) {
                        val gdprConsent = privacyData.gdprConsent
                        // An explicit consent flag decides; when it is unset the TCF consent is
                        // used, and a missing TCF consent counts as no consent.
                        if (gdprConsent != null) {
                            if (!gdprConsent) ConsentType.GDPR_NO_CONSENT else ConsentType.NONE
                        } else {
                            val tcfConsent = snapshot.tcfConsent
                            if (tcfConsent == null || !tcfConsent.hasConsent) ConsentType.GDPR_NO_CONSENT else ConsentType.NONE
                        }
                    } else {
                        ConsentType.NONE
                    }
                }
                else -> if (privacyData.nonPersonalized == true) ConsentType.NON_PERSONALIZED else ConsentType.NONE
            }
        }
        // Duplicates are dropped and NONE removed whenever a real restriction exists, e.g. [NONE,
        // COPPA, NONE] becomes [COPPA], while [NONE, NONE] stays [NONE].
        var consentsList = consents.distinct()
        val withoutNone = consentsList - ConsentType.NONE
        if (withoutNone.isNotEmpty()) {
            consentsList = withoutNone
        }
        // Unknown mode 0, from a missing preference or an unmapped server value, falls back to
        // mode 1.
        if (restrictionMode == 0) {
            restrictionMode = 1
        }
        val effectiveConsents = if (consentsList.isEmpty()) listOf(ConsentType.NONE) else consentsList
        // restriction modes start at 1, the mapping table is indexed from 0
        val comp = effectiveConsents.map { consentType ->
            when (consentType.ordinal) {
                0 -> {
                    // A mode above the size of the mapping table would throw an index exception
                    // here; loadSessionData and the zero fallback keep it within 1..3.
                    when (RestrictionModeMapping.cases[restrictionMode - 1]) {
                        1 -> RestrictionSet(31)
                        2 -> RestrictionSet(
                            RestrictionAction.MASK, RestrictionAction.MASK, RestrictionAction.MASK,
                            RestrictionAction.MASK, RestrictionAction.MASK
                        )
                        3 -> RestrictionSet(
                            RestrictionAction.PASS, RestrictionAction.PASS, RestrictionAction.PASS,
                            RestrictionAction.PASS, RestrictionAction.PASS
                        )
                        else -> { MessageProvider.throwError(); return null }
                    }
                }
                1, 2 -> {
                    when (RestrictionModeMapping.cases[restrictionMode - 1]) {
                        1 -> RestrictionSet(17)
                        2 -> RestrictionSet(
                            RestrictionAction.MASK, RestrictionAction.PASS, RestrictionAction.PASS,
                            RestrictionAction.PASS, RestrictionAction.MASK
                        )
                        3 -> RestrictionSet(
                            RestrictionAction.PASS, RestrictionAction.PASS, RestrictionAction.PASS,
                            RestrictionAction.PASS, RestrictionAction.PASS
                        )
                        else -> { MessageProvider.throwError(); return null }
                    }
                }
                3 -> {
                    when (RestrictionModeMapping.cases[restrictionMode - 1]) {
                        1, 2, 3 -> RestrictionSet(
                            RestrictionAction.PASS, RestrictionAction.PASS, RestrictionAction.PASS,
                            RestrictionAction.PASS, RestrictionAction.PASS
                        )
                        else -> { MessageProvider.throwError(); return null }
                    }
                }
                // This consent type yields all PASS whatever the restriction mode.
                4 -> {
                    RestrictionSet(
                        RestrictionAction.PASS, RestrictionAction.PASS, RestrictionAction.PASS,
                        RestrictionAction.PASS, RestrictionAction.PASS
                    )
                }
                else -> { MessageProvider.throwError(); return null }
            }
        }
        // Combines the five actions field by field across all consent types, starting from all
        // PASS, so the result reflects every active consent rather than just one.
        val restrictions = comp.fold(
            RestrictionSet(
                RestrictionAction.PASS, RestrictionAction.PASS, RestrictionAction.PASS,
                RestrictionAction.PASS, RestrictionAction.PASS
            )
        ) { acc, r ->
            RestrictionSet(
                io.bidmachine.media3.common.audio.c_2.y(acc.ban, r.ban) as RestrictionAction,
                io.bidmachine.media3.common.audio.c_2.y(acc.bidRequest, r.bidRequest) as RestrictionAction,
                io.bidmachine.media3.common.audio.c_2.y(acc.assetRequest, r.assetRequest) as RestrictionAction,
                io.bidmachine.media3.common.audio.c_2.y(acc.impTracking, r.impTracking) as RestrictionAction,
                io.bidmachine.media3.common.audio.c_2.y(acc.eventTracking, r.eventTracking) as RestrictionAction
            )
        }
        val dataRestrictions = DataRestrictionsImpl(restrictions, privacyData, snapshot)
        val metadata = SessionMetadata(sessionId)
        // Carries the normalized mode and the filtered consent list, not the raw inputs.
        return SessionData(
            sessionId, restrictionMode, privacyData, snapshot,
            consentsList, restrictions, dataRestrictions, metadata
        )
    }

    /**
     * Applies settings synchronously on the calling thread and schedules the callback runnable
     * last, so it sees every updated global.
     */
    fun onInitResponse(publicKey: String?, resp: InitResponse, error: String?) {
        UrlProvider.setAuctionUrlFromInit(resp.endpoint)
        // Cleared first so event types absent from the new response do not keep old settings.
        trackEventSettings.clear()
        TrackEventParser.fill(
            trackEventSettings,
            resp.eventList
        )
        val eventConfiguration = resp.eventConfiguration
        // An identity match with the proto default instance means the field was absent, which is
        // stored as null.
        eventConfigHolder.c =
            if (eventConfiguration === AdExtension.EventConfiguration.getDefaultInstance()) null else eventConfiguration
        SessionManager.get().setSessionResetAfter(resp.sessionResetAfter)
        adRequestTimeout = resp.adRequestTmax
        adNetworksTimeout = resp.adNetworksLoadingTimeout
        InternetPolicy.showWithoutInternet = resp.showWithoutInternet
        val tokenConfigurations = resp.tokenConfigurationsList
        // The map is replaced wholesale on every response; entries whose remote type name has no
        // AdsFormat are skipped.
        TokenConfigurations.configurations.clear()
        if (tokenConfigurations != null) {
            for (tokenConfiguration in tokenConfigurations) {
                val adType = AdsFormat.byRemoteName(tokenConfiguration.type)
                if (adType == null) continue
                TokenConfigurations.configurations.put(adType, tokenConfiguration)
            }
        }
        val cacheControlMap = resp.adCachePlacementControlMap
        // Placement controls change only when the response carries a map. The cache size is
        // interstitial plus rewarded, e.g. 3 + 4 = 7 sets VastSettings.maxCacheSize to 7, while 2
        // + 3 = 5 leaves it unchanged.
        if (cacheControlMap != null) {
            AdCacheControls.placementControls.clear()
            AdCacheControls.placementControls.putAll(cacheControlMap)
            var cacheSize = 0
            val interstitialControl = cacheControlMap[AdsType.Interstitial.getName()]
            if (interstitialControl != null) {
                cacheSize += interstitialControl.maxCacheSize
            }
            val rewardedControl = cacheControlMap[AdsType.Rewarded.getName()]
            if (rewardedControl != null) {
                cacheSize += rewardedControl.maxCacheSize
            }
            if (cacheSize > 5 && cacheSize > 0) {
                VastSettings.maxCacheSize = cacheSize
            }
        }
        val internal = resp.extras.internal
        // Set to null when the key is missing or not a string, so an older script is cleared.
        MraidSettings.mraidJs = if (internal.fieldsMap["mraid_js"] != null && internal.fieldsMap["mraid_js"]!!.hasStringValue()) internal.fieldsMap["mraid_js"]!!.stringValue else null
        val restrictionModeVal = resp.restrictionMode
        // The proto enum is mapped through its ordinal; an absent or unmapped value gives 0, which
        // buildSessionData treats as mode 1.
        val mappedMode = if (restrictionModeVal != null) {
            when (ProtoRestrictionModeMapping.cases[restrictionModeVal.ordinal]) {
                1 -> 1
                2 -> 2
                3 -> 3
                else -> 0
            }
        } else 0
        ThreadUtils.executeWithContext(context, SdkInitCallbackRunnable(this, publicKey, resp, error, mappedMode))
    }

    fun loadSessionData(context: Context): SessionData? {
        val restrictionMode = PrefsUtils.getInt(PrefsProvider.get(context), "restriction_mode", -1)
        // the stored value is the zero-based position of a mode among 1..3
        var mode = 0
        // A stored 1 gives mode 2; the default -1 or an out-of-range value such as 5 leaves mode
        // 0.
        for (candidate in intArrayOf(1, 2, 3)) {
            if (candidate - 1 == restrictionMode) {
                mode = candidate
                break
            }
        }
        return buildSessionData(mode)
    }

    /**
     * An empty cached value counts as missing; a fresh value is obtained from the holder's store
     * and cached, so later calls return it without touching the store.
     */
    fun getBmifv(context: Context): String {
        val holder = bmifvHolder
        var cached = holder.bmifv
        if (cached == null || cached.length == 0) {
            cached = null
        }
        if (cached == null) {
            val bmifv = BidMachineSharedPreferenceKt.obtainBMIFV(context, holder.store)
            holder.bmifv = bmifv
            return bmifv
        }
        return cached
    }

    /**
     * Memoized per instance after the first call; the list is newest boot first, without
     * duplicates and capped at 100 entries.
     */
    fun getBootupHistory(context: Context): List<Long> {
        return bootupHistory ?: run {
            val currentBootupTime = getBootupTime(context)
            val preferences = PrefsProvider.get(context)
            val lastBootupTimesStr = PrefsUtils.getString(preferences, "last_bootup_history")
            var bootupTimes: ArrayList<Long> = if (TextUtils.isEmpty(lastBootupTimesStr)) {
                ArrayList()
            } else {
                runCatching {
                    val jsonArray = JSONArray(lastBootupTimesStr)
                    // Entries that fail to parse as Long are dropped; a malformed JSON string
                    // yields an empty list, which is then rewritten below.
                    PrefsUtils.jsonArrayToList(jsonArray).mapNotNull { PrefsUtils.longParser.parse(it, null) as Long? }.let { ArrayList(it) }
                }.getOrElse { ArrayList() }
            }
            // Preferences are rewritten only when the current boot is not first. Stored [B1, B0]
            // with current B2 becomes [B2, B1, B0]; stored [B1, B2] becomes [B2, B1].
            if (bootupTimes.isEmpty() || bootupTimes[0] != currentBootupTime) {
                val updateBootupTimes = LinkedHashSet<Long>().apply {
                    add(currentBootupTime)
                    bootupTimes.forEach { if (size < 100) add(it) }
                }
                bootupTimes = ArrayList(updateBootupTimes)
                PrefsUtils.toJsonArray(
                    bootupTimes
                ).toString().let { PrefsUtils.putString(preferences, "last_bootup_history", it) }
            }
            bootupTimes.also { bootupHistory = it }
        }
    }

    /**
     * Boot time is wall clock minus elapsedRealtime, cached in memory after the first call.
     */
    fun getBootupTime(context: Context): Long {
        if (cachedBootupTime != 0L) return cachedBootupTime
        val preferences = PrefsProvider.get(context)
        var bootupTime = PrefsUtils.getLong(preferences, "last_bootup_time", 0L)
        val currentTime = System.currentTimeMillis()
        val calculatedBootupTime = currentTime - SystemClock.elapsedRealtime()
        // The stored value is kept within 3000 ms so small clock drift keeps the same boot
        // identity: stored 1000000 with calculated 1002500 stays, while 1005000 replaces and
        // persists it.
        if (Math.abs(bootupTime - calculatedBootupTime) > 3000L) {
            bootupTime = calculatedBootupTime
            PrefsUtils.putLong(preferences, "last_bootup_time", calculatedBootupTime)
        }
        return bootupTime.also { cachedBootupTime = it }
    }

    /**
     * initialized is set before isInitializing is cleared; callbacks are posted to the main thread
     * rather than run inline.
     */
    fun notifyInitFinished() {
        SdkLogger.d("Notify initialization finished")
        initialized.set(true)
        isInitializing.set(false)
        for (initCallback in initCallbacks) {
            if (initCallback == null) continue
            ThreadUtils.runOnMain(InitCallbackRunnable(initCallback, 4))
        }
        // Emptied after posting so a later call does not notify the same callbacks again.
        initCallbacks.clear()
    }
}
