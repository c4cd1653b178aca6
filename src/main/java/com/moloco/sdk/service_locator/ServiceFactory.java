/*
 * Builds SDK services by number: every locator's Lazy field wraps a ServiceFactory with a fixed
 * index, and the first read of that field runs the matching case of invoke, whose result the Lazy
 * then caches. Cases fetch what they need through other locators, so one build can pull in a
 * chain; case 0, for example, first builds the ConfigService (case 2) and the TimeService (case
 * 16). The index is the only link between a locator field and its case, so renumbering a case
 * means updating the field that passes it. Every Context comes from a2_2.a(null) when the case
 * runs.
 */
package com.moloco.sdk.service_locator;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import app.coroutines2.k1_2;

import com.moloco.sdk.acm.recorder.MetricsRecorder;
import com.moloco.sdk.acm.recorder.RecorderHolder;
import com.moloco.sdk.internal.SdkComponents;
import com.moloco.sdk.internal.error.ErrorReportingService;
import com.moloco.sdk.internal.error.crash.CrashReportingService;
import com.moloco.sdk.internal.error.crash.filters.SdkCrashFilter;
import com.moloco.sdk.internal.http.DefaultHeadersProvider;
import com.moloco.sdk.internal.ilrd.IlrdService;
import com.moloco.sdk.internal.services.AdDataService;
import com.moloco.sdk.internal.services.AppInfo;
import com.moloco.sdk.internal.services.AppInfoService;
import com.moloco.sdk.internal.services.AppLifecycleService;
import com.moloco.sdk.internal.services.AudioService;
import com.moloco.sdk.internal.services.BatteryInfoService;
import com.moloco.sdk.internal.services.DeviceInfo;
import com.moloco.sdk.internal.services.DeviceInfoService;
import com.moloco.sdk.internal.services.LocaleService;
import com.moloco.sdk.internal.services.NetworkInfoService;
import com.moloco.sdk.internal.services.PreferencesService;
import com.moloco.sdk.internal.services.ScreenInfoService;
import com.moloco.sdk.internal.services.TimeService;
import com.moloco.sdk.internal.services.config.ConfigService;
import com.moloco.sdk.internal.services.events.EventConfigDefaults;
import com.moloco.sdk.internal.services.events.EventConfigHolder;
import com.moloco.sdk.internal.services.init.InitRequestFactory;
import com.moloco.sdk.internal.services.init.InitResponseCache;
import com.moloco.sdk.internal.services.init.InitService;
import com.moloco.sdk.internal.services.init.InitTrackingService;
import com.moloco.sdk.internal.services.proto.ProtoRequestBuilder;
import com.moloco.sdk.internal.services.usertracker.UserIdStorage;
import com.moloco.sdk.internal.services.usertracker.UserTracker;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaCacheLocationProvider;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaCacheRepository;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfig;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfigDefaults;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentRequestQueue;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentRequestScheduler;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentRequestSender;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportLocator;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentWorkManager;

import f7.a2_2;

import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;

import zb.c0;

/* Creates the service selected by index; used as initializer of the locators' lazy fields. */
public final class ServiceFactory implements Function0 {
    /**
     * Fixed at construction; 0 to 28 select a case, and any other value, negative included,
     * reaches default.
     */
    public final int index;

    public ServiceFactory(int i) {
        this.index = i;
    }


    @Override
    public final Object invoke() {
        // invoke does no caching of its own; calling it again on the same index runs the case
        // again.
        switch (this.index) {
            case 0: {
                // Shares the cached ConfigService and TimeService with every other reader, and
                // pairs the TimeService with the persistent request sender in the object passed as
                // the second argument.
                final ConfigService config = (ConfigService) ConfigLocator.lazyConfig.getValue();
                final TimeService timeService = AppLocator.getTimeService();
                final PersistentRequestSender requestSender = (PersistentRequestSender) PersistentTransportLocator.requestSender.getValue();
                final android.support.v4.media.f f1 = new android.support.v4.media.f(timeService, requestSender);
                return new ErrorReportingService(config, f1);
            }
            case 1: {
                final Context context = a2_2.a(null);
                return new IlrdService(context);
            }
            case 2:
                // Case 2 needs nothing, which lets cases 0 and 14 read it first.
                return new ConfigService();
            case 3: {
                // The filter list is built from a single SdkCrashFilter.
                final List filters = c1.d_2.s(new SdkCrashFilter());
                final TimeService timeService = AppLocator.getTimeService();
                final PersistentRequestSender requestSender = (PersistentRequestSender) PersistentTransportLocator.requestSender.getValue();
                final android.support.v4.media.f f2 = new android.support.v4.media.f(timeService, requestSender);
                // The recorder is read once, here, so the crash service keeps whatever
                // RecorderHolder returned at its first build.
                final MetricsRecorder recorder = RecorderHolder.getRecorder();
                final android.support.v4.media.f crashConfig = new android.support.v4.media.f(filters, f2, recorder);
                return new CrashReportingService(crashConfig);
            }
            // Cases 4 to 10, like case 1, wrap the Context alone and read no other locator, so
            // building them starts no chain.
            case 4: {
                final Context context = a2_2.a(null);
                return new DeviceInfoService(context);
            }
            case 5: {
                final Context context = a2_2.a(null);
                return new AppInfoService(context);
            }
            case 6: {
                final Context context = a2_2.a(null);
                return new ScreenInfoService(context);
            }
            case 7: {
                final Context context = a2_2.a(null);
                return new AudioService(context);
            }
            case 8: {
                final Context context = a2_2.a(null);
                return new NetworkInfoService(context);
            }
            case 9: {
                final Context context = a2_2.a(null);
                return new BatteryInfoService(context);
            }
            case 10: {
                final Context context = a2_2.a(null);
                return new LocaleService(context);
            }
            case 11: {
                // Uses the same cached request sender as cases 0 and 3.
                final PersistentRequestSender requestSender = (PersistentRequestSender) PersistentTransportLocator.requestSender.getValue();
                return new InitTrackingService(requestSender);
            }
            case 12: {
                // Pulls in cases 5 and 4 through NetworkLocator, plus the UserTracker and the HTTP
                // client, all built before InitRequestFactory.
                final AppInfoService appInfoService = NetworkLocator.getAppInfoService();
                final DeviceInfoService deviceInfoService = NetworkLocator.getDeviceInfoService();
                final UserTracker userTracker = (UserTracker) UserTrackerLocator.lazyUserTracker.getValue();
                final x9.b_2 httpClient = TransportLocator.getHttpClient();
                return new InitRequestFactory(appInfoService, deviceInfoService, userTracker, httpClient);
            }
            case 13: {
                // InitService takes the InitRequestFactory from lazyInitRequestFactory (index 12).
                // The preferences file is opened with mode 0, the private mode.
                final InitRequestFactory requestFactory = (InitRequestFactory) ServiceRegistry.lazyInitRequestFactory.getValue();
                // The file name differs from case 25's, so the init cache and the general
                // preferences keep separate key spaces.
                final SharedPreferences sharedPreferences = a2_2.a(null).getSharedPreferences("moloco_sdk_init_cache", 0);
                sharedPreferences.getClass();
                // The cache and the service scope both run on Dispatchers.IO; the scope combines
                // that context with c0.f().
                final CoroutineContext ioContext = Dispatchers.getIO();
                final InitResponseCache cache = new InitResponseCache(sharedPreferences, ioContext);
                final la.a_2 scope = c0.c(ioContext.plus(c0.f()));
                return new InitService(requestFactory, cache, scope);
            }
            case 14:
                // Reads from the shared ConfigService (case 2), passing
                // MediaConfigDefaults.defaultConfig as the default; reading ConfigLocator here
                // means case 2 builds first.
                return (MediaConfig) ((ConfigService) ConfigLocator.lazyConfig.getValue()).getConfig(MediaConfig.class, MediaConfigDefaults.defaultConfig);
            case 15: {
                // Builds two helpers before the repository: downloader from the media config,
                // network info, error handler and HTTP client, and streamer from the same minus
                // the config.
                final MediaConfig mediaConfig = AdRendererLocator.getMediaConfig();
                final Lazy lazyNetworkInfo = NetworkLocator.lazyNetworkInfoService;
                final NetworkInfoService networkInfo = (NetworkInfoService) lazyNetworkInfo.getValue();
                final ErrorReportingService errorHandler = CoreLocator.getErrorHandler();
                final x9.b_2 httpClient = TransportLocator.getHttpClient();
                final p1.a_2 downloader = new p1.a_2(mediaConfig, networkInfo, errorHandler, httpClient);
                // mediaConfig2, networkInfo2 and errorHandler2 are the same cached objects as the
                // first reads, since each comes from a Lazy.
                final MediaConfig mediaConfig2 = AdRendererLocator.getMediaConfig();
                final NetworkInfoService networkInfo2 = (NetworkInfoService) lazyNetworkInfo.getValue();
                final ErrorReportingService errorHandler2 = CoreLocator.getErrorHandler();
                final x9.b_2 httpClient2 = TransportLocator.getHttpClient();
                final ea.c_2 streamer = new ea.c_2(networkInfo2, errorHandler2, httpClient2);
                final Context context = a2_2.a(null);
                final MediaCacheLocationProvider locationProvider = new MediaCacheLocationProvider(context, '\0');
                // This index depends on 14 and 8, so neither of those may read
                // lazyMediaCacheRepository.
                final MediaCacheRepository mediaCacheRepository = new MediaCacheRepository(mediaConfig2, streamer, downloader, locationProvider);
                return mediaCacheRepository;
            }
            case 16:
                // Cases 16, 17 and 19 take no dependencies.
                return new TimeService();
            case 17:
                return new ProtoRequestBuilder();
            case 18: {
                final Context context = a2_2.a(null);
                return new AdDataService(context);
            }
            case 19:
                return new SdkComponents();
            case 20: {
                // "activity" is the ActivityManager service name; getClass() throws
                // NullPointerException if the lookup returns null, before the cast.
                final Object systemService = a2_2.a(null).getSystemService("activity");
                systemService.getClass();
                return (ActivityManager) systemService;
            }
            case 21: {
                // DeviceInfo and AppInfo are fetched once, when this case runs, and handed to
                // DefaultHeadersProvider.
                final DeviceInfo deviceInfo = NetworkLocator.getDeviceInfoService().getDeviceInfo();
                final AppInfo appInfo = NetworkLocator.getAppInfoService().getAppInfo();
                return x9.e.a(new DefaultHeadersProvider(deviceInfo, appInfo, 0));
            }
            case 22: {
                final Context context = a2_2.a(null);
                // Shares the cached AppInfoService (case 5).
                final AppInfoService appInfoService = NetworkLocator.getAppInfoService();
                return new AppLifecycleService(context, appInfoService);
            }
            case 23: {
                final Context context = a2_2.a(null);
                return new PersistentWorkManager(context);
            }
            case 24:
                // The queue gets its scheduler from TransportLocator.lazyRequestScheduler, so the
                // scheduler is built first.
                return new PersistentRequestQueue((PersistentRequestScheduler) TransportLocator.lazyRequestScheduler.getValue());
            case 25: {
                final SharedPreferences sharedPreferences = a2_2.a(null).getSharedPreferences("moloco_sdk_preferences", 0);
                // requireNonNull throws NullPointerException here if getSharedPreferences returns
                // null, instead of later inside PreferencesService.
                final PreferencesService preferences = new PreferencesService(Objects.requireNonNull(sharedPreferences));
                return preferences;
            }
            case 26:
                // The UserIdStorage reads PreferencesService through
                // PreferencesLocator.lazyPreferences, so it shares that cached instance.
                return new UserIdStorage((PreferencesService) PreferencesLocator.lazyPreferences.getValue());
            case 27:
                // The UserTracker takes the cached UserIdStorage from UserTrackerLocator, so the
                // storage is built first if it is not yet cached.
                return new UserTracker(new o1.b_2(20), (UserIdStorage) UserTrackerLocator.lazyUserIdStorage.getValue());

            case 28: {
                final EventConfigHolder eventConfigHolder = new EventConfigHolder();
                // The holder starts with EventConfigDefaults.defaultConfig, so readers see a
                // config even before any other value is assigned.
                eventConfigHolder.config = EventConfigDefaults.defaultConfig;
                return eventConfigHolder;
            }
            default: {
                // Reading this static field forces MraidActivity's class initialization before
                // UserTrackerLocator.create() runs; only the create() result is returned.
                final k1_2 activityEvents = MraidActivity.activityEvents;
                return UserTrackerLocator.create();
            }
        }
    }
}
