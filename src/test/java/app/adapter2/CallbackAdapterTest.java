/*
 * Tests CallbackAdapter. Each test wraps one target object, usually with a second int, and checks
 * what the target or a recording listener sees after calls on the adapter. The int-only
 * constructor builds its own target. Listener effects are captured by recorder, a dynamic proxy
 * that adds one text line per call to the shared calls list, so assertions compare exact call
 * sequences. The response list read through m1_2.a().b and the list m1_2.d outlive a test
 * instance, so clearCache empties both first. The pack tests build their directories under the
 * TemporaryFolder rule's root.
 */
package app.adapter2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import auction.AuctionLoadCallback;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.internal.ads.m02;
import com.google.android.gms.internal.measurement.tc_2;

import io.bidmachine.AdListener;
import io.bidmachine.AdObjectImpl;
import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdRequest;
import io.bidmachine.AdRequestParameters;
import io.bidmachine.AdResponse;
import io.bidmachine.AdView;
import io.bidmachine.AdsFormat;
import io.bidmachine.AdsType;
import io.bidmachine.InternalNetworkInitializationCallback;
import io.bidmachine.NetworkAdUnitManager;
import io.bidmachine.NetworkAdapter;
import io.bidmachine.NetworkConfig;
import io.bidmachine.g;
import io.bidmachine.m1_2;
import io.bidmachine.n1_2;
import io.bidmachine.iab.b_2;
import io.bidmachine.iab.mraid.o_2;
import io.bidmachine.iab.mraid.p_2;
import io.bidmachine.media3.exoplayer.dash.manifest.j;
import io.bidmachine.media3.exoplayer.drm.c_2;
import io.bidmachine.protobuf.AdCachePlacementControl;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.rendering.RenderingTaskPermission;
import io.bidmachine.rendering.model.s0_2;
import io.bidmachine.unified.UnifiedAd;
import io.bidmachine.util.viewabilitytracker.model.a_2;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.IntConsumer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import vast.VastLoadListener;

public class CallbackAdapterTest {
    /**
     * JUnit gives each test a fresh folder and deletes it afterwards, so pack directories made by
     * storage never reach another test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Every recorder proxy writes here. JUnit 4 creates a new test instance per test method, so
     * the list starts empty and assertions can compare all of it.
     */
    private final List<String> calls = new ArrayList<>();

    /** A listener of the given type that logs "method arg..." for each call. */
    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        // The handler returns null for every method, so it only suits interfaces whose called
        // methods return void or an object; a primitive return would fail when unboxed.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            StringBuilder line = new StringBuilder(method.getName());
            for (Object arg : args == null ? new Object[0] : args) {
                // Arguments of type o_2 or AdView print as "ad", so expected lines do not depend
                // on their toString. Every other argument, null included, prints through
                // String.valueOf, which is why "null" appears in expected entries.
                line.append(' ').append(arg instanceof o_2 || arg instanceof AdView ? "ad" : arg);
            }
            calls.add(line.toString());
            return null;
        });
    }

    @Before
    public void clearCache() {
        // The auction tests read m1_2.a().b as the response cache, and its size and contents
        // decide eviction. Leftover entries from an earlier test would change those limits, so
        // both lists are emptied before each test.
        m1_2.a().b.clear();
        m1_2.d.clear();
    }

    /**
     * Makes one directory per "pack/version" path under a new root, and a PackStorage whose
     * current version comes from the supplier. For example, storage(7, "stored/7") holds pack
     * stored at version 7.
     */
    private PackStorage storage(int currentVersion, String... packVersions) throws Exception {
        File root = tmp.newFolder();
        for (String packVersion : packVersions) {
            Files.createDirectories(new File(root, packVersion).toPath());
        }
        return new PackStorage(root, () -> currentVersion);
    }

    @Test
    public void p15_packStatusFollowsLocalStorage() throws Exception {
        CallbackAdapter adapter = new CallbackAdapter(
                new com.google.android.play.core.assetpacks.a_2(storage(7, "stored/7")), 0);
        // Only a pack found at the current version (stored/7) counts as present, and then the
        // status is 4 whatever was passed in. For an absent pack, 4 becomes 8 and 2 passes through
        // unchanged.
        assertEquals(8, adapter.resolveStatus(4, "missing"));
        assertEquals(2, adapter.resolveStatus(2, "missing"));
        assertEquals(4, adapter.resolveStatus(2, "stored"));
        assertEquals(4, adapter.resolveStatus(4, "stored"));
    }

    @Test
    public void p16_cleanupKeepsListedAndCurrentPacks() throws Exception {
        // old has no version-7 folder and is not in the list, so onSuccess removes it. current
        // stays through current/7. listed stays because it is named in the list, even though it
        // only has version 1.
        PackStorage storage = storage(7, "old/3", "current/3", "current/7", "listed/1");
        new CallbackAdapter(storage, 2).onSuccess(Arrays.asList("listed"));
        List<String> left = new ArrayList<>();
        // Only top-level pack names are compared, so which version folders remain inside current
        // is not checked here.
        for (File dir : storage.listPackDirectories()) {
            left.add(dir.getName());
        }
        Collections.sort(left);
        assertEquals(Arrays.asList("current", "listed"), left);
    }

    @Test
    public void p17_typeZeroProvidesTheComponentFreshEachCall() {
        // An empty anonymous PackComponent is enough because the test checks only identity.
        PackComponent component = new PackComponent() { };
        CallbackAdapter adapter = new CallbackAdapter(component, 0);
        PackComponentProvider first = (PackComponentProvider) adapter.get();
        assertSame(component, first.get());
        // Each get() builds a new provider. The first one hands back the very component given to
        // the constructor.
        assertNotSame(first, adapter.get());
    }

    @Test
    public void p18_singleSegmentDashIndex() {
        j uri = new j("https://x/seg", 0, 10);
        CallbackAdapter index = new CallbackAdapter(uri, 0);
        // Every call must return a long or Long for this comparison to hold, because Integer 1
        // never equals Long 1. The seventh value is Long.MIN_VALUE + 1, and b echoes its second
        // argument, 42.
        assertEquals(Arrays.asList(1L, 0L, 0L, 0L, 0L, 1L, -9223372036854775807L, 42L),
                Arrays.asList(index.x(5, 9), index.h(5, 9), index.getTimeUs(3), index.d(3, 9), index.j(),
                        index.i(9), index.e(9, 1), index.b(9, 42)));
        assertTrue(index.t());
        // l returns the object given to the constructor even for index 99.
        assertSame(uri, index.l(99));
    }

    @Test
    public void p19_mraidViewEventsReachTheInterstitialListener() {
        o_2 ad = new o_2();
        // Events the adapter forwards show up as lines only because the recorder is placed in
        // ad.f.
        ad.f = recorder(p_2.class);
        CallbackAdapter adapter = new CallbackAdapter(ad, 0);
        b_2 err = new b_2(3, "boom");
        s0_2 sheet = new s0_2("https://p");
        adapter.r(null);
        adapter.f(null);
        assertTrue(ad.g && ad.b.get());
        adapter.s(null, err);
        adapter.g(null, "v");
        adapter.p(null, "u", null);
        adapter.q(null, sheet);
        adapter.y(null, "c1", null);
        adapter.u(null, "c2", null);
        // c and z take no error or text and add no line. Twelve calls give ten entries, and "E"
        // and "D" come from n and v, which receive err.
        adapter.c(null);
        adapter.z();
        adapter.n(null, err);
        assertFalse(ad.g);
        assertTrue(ad.i);
        adapter.v(null, err);
        // Each entry is the method name, then "ad", then the remaining arguments in order. For
        // example, p(null, "u", null) becomes "b ad u null".
        assertEquals(Arrays.asList("l ad", "q ad", "j ad " + err, "I ad v", "b ad u null", "i ad " + sheet,
                "n ad c1 null", "v ad c2 null", "E ad " + err, "D ad " + err), calls);
    }

    @Test
    public void p19_closeReportsOnceAndDestroysWhenAsked() {
        o_2 ad = new o_2();
        ad.f = recorder(p_2.class);
        // With j set, closing also destroys the ad. The silent case below leaves j unset and is
        // not destroyed.
        ad.j = true;
        CallbackAdapter adapter = new CallbackAdapter(ad, 0);
        adapter.f(null);
        adapter.w(null);
        // The second w call adds no line, so the close reaches the listener only once.
        adapter.w(null);
        assertEquals(Arrays.asList("q ad", "w ad"), calls);
        assertTrue(ad.c.get() && ad.h && ad.destroyed);
        assertFalse(ad.b.get());

        // No listener is assigned to silent, and r and w arrive through two separate adapters. The
        // flags therefore live in the ad, not the adapter, and g and c are still set.
        o_2 silent = new o_2();
        new CallbackAdapter(silent, 0).r(null);
        new CallbackAdapter(silent, 0).w(null);
        assertTrue(silent.g && silent.c.get() && !silent.destroyed);
    }

    @Test
    public void p20_bannerEventsGoToTheExternalListenerAndLoadedShows() {
        AdView view = new AdView();
        // With no external listener, onAdLoaded still marks the view shown, so showing does not
        // depend on a listener.
        CallbackAdapter adapter = new CallbackAdapter(view, 0);
        adapter.onAdLoaded(null);
        assertTrue(view.shown);

        view = new AdView();
        view.externalListener = recorder(AdListener.class);
        adapter = new CallbackAdapter(view, 0);
        // null is passed where the event source goes, yet every line prints "ad". The recorder
        // prints "ad" only for an AdView or o_2, so the adapter must hand an AdView to the
        // external listener.
        io.bidmachine.utils.a_2 err = new io.bidmachine.utils.a_2(1, "x");
        adapter.onAdLoaded(null);
        adapter.onAdLoadFailed(null, err);
        adapter.onAdShowFailed(null, err);
        adapter.onAdImpression(null);
        adapter.onAdClicked(null);
        adapter.onAdExpired(null);
        assertTrue(view.shown);
        assertEquals(Arrays.asList("onAdLoaded ad", "onAdLoadFailed ad " + err, "onAdShowFailed ad " + err,
                "onAdImpression ad", "onAdClicked ad", "onAdExpired ad"), calls);
    }

    @Test
    public void p21_viewabilityEventsReachTheAd() {
        // The lambda records the visibility flag and the recorder captures the process callback,
        // so both channels log into calls in a single order.
        AdObjectImpl ad = new AdObjectImpl(visible -> calls.add("visible " + visible), recorder(AdProcessCallback.class));
        CallbackAdapter adapter = new CallbackAdapter(ad, 0);
        adapter.a(true);
        // Viewable carries no error, so the callback's second argument arrives as null.
        adapter.k(a_2.Viewable);
        // The error prints its code in brackets before its message, which the expected text
        // matches.
        adapter.m(a_2.Stop, new io.bidmachine.util.f("lost"));
        assertEquals(Arrays.asList("visible true", "onVisibilityTrackerViewabilityEvent Viewable null",
                "onVisibilityTrackerViewabilityEvent Stop (108) lost"), calls);
    }

    @Test
    public void p22_installReferrerResultIsHandledOnANewThread() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> seen = new AtomicReference<>();
        // Records the code and whether the handler ran on the test thread, then releases the latch
        // the test waits on.
        IntConsumer handler = code -> {
            seen.set(code + " " + (Thread.currentThread() == mainThread));
            done.countDown();
        };
        new CallbackAdapter(handler, 0).onInstallReferrerSetupFinished(2);
        // Waits up to five seconds because the result is handled asynchronously. A false result
        // means the handler never ran.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("2 false", seen.get());
    }

    /**
     * Field initializers run when JUnit creates the test instance, so this is set before the test
     * body reads it, even though it is declared below.
     */
    private final Thread mainThread = Thread.currentThread();

    @Test
    public void p23_onlyDeveloperScopedAppSetIdIsKept() {
        tc_2 holder = new tc_2();
        CallbackAdapter adapter = new CallbackAdapter(holder, 1);
        // The app-scoped call comes first, so the null check shows that id was dropped rather than
        // later overwritten.
        adapter.onSuccess(new AppSetIdInfo("app-scope", AppSetIdInfo.SCOPE_APP));
        assertNull(holder.b);
        adapter.onSuccess(new AppSetIdInfo("dev-id", AppSetIdInfo.SCOPE_DEVELOPER));
        assertEquals("dev-id", holder.b);
    }

    @Test
    public void p24_taskPermissionGivesTaskBucketsElseNull() {
        List<Object> seen = new ArrayList<>();
        // The cast makes seen::add the event callback. Each outcome arrives once, as a value or as
        // null, so seen gets one entry per call.
        CallbackAdapter adapter = new CallbackAdapter((io.bidmachine.rendering.internal.event.b_2) seen::add, 10);
        Rendering.Phase.Event.TaskBucket bucket = new Rendering.Phase.Event.TaskBucket(Arrays.asList("t1", "t2"));
        // A successful permission yields one inner task list per bucket, here [[t1, t2]].
        adapter.onSuccess(new RenderingTaskPermission(new RenderingTaskPermission.Response(Arrays.asList(bucket))));
        // A null permission, a null response and a null bucket list each give null, not an empty
        // list.
        adapter.onSuccess(null);
        adapter.onSuccess(new RenderingTaskPermission(null));
        adapter.onSuccess(new RenderingTaskPermission(new RenderingTaskPermission.Response(null)));
        // A bucket without a task list makes the converter throw, which also gives null.
        adapter.onSuccess(new RenderingTaskPermission(new RenderingTaskPermission.Response(
                Arrays.asList(new Rendering.Phase.Event.TaskBucket(null)))));
        // The failure path reports null as well, giving six entries for six calls.
        adapter.o(new io.bidmachine.util.network.a_2("offline"));
        assertEquals(Arrays.asList(Arrays.asList(Arrays.asList("t1", "t2")), null, null, null, null, null), seen);
    }

    @Test
    public void p25_initializationResultReachesEachWaitingCallbackOnce() {
        NetworkAdapter network = new NetworkAdapter();
        // This is the state onSuccess resolves: an initialization marked running, with one
        // callback waiting.
        network.isInitializing.set(true);
        network.initializeCallbackSet.add(recorder(InternalNetworkInitializationCallback.class));
        CallbackAdapter adapter = new CallbackAdapter(network, 0);
        adapter.onSuccess();
        assertTrue(network.isInitialized.get());
        assertFalse(network.isInitializing.get());
        assertTrue(network.initializeCallbackSet.isEmpty());
        // The set is empty now, so this onSuccess notifies nobody and calls keeps one entry.
        adapter.onSuccess();

        network.initializeCallbackSet.add(recorder(InternalNetworkInitializationCallback.class));
        network.isInitializing.set(true);
        // onFail clears both flags and drains the set, giving the second and last entry.
        adapter.onFail("no sdk");
        assertFalse(network.isInitialized.get() || network.isInitializing.get());
        assertTrue(network.initializeCallbackSet.isEmpty());
        assertEquals(2, calls.size());
        // The recorder prints every argument, so only the method names and onFail's trailing
        // message are pinned down.
        assertTrue(calls.get(0).startsWith("onSuccess "));
        assertTrue(calls.get(1).startsWith("onFail ") && calls.get(1).endsWith(" no sdk"));
    }

    @Test
    public void p26_networkParamsAndMediationConfigs() {
        NetworkConfig config = new NetworkConfig();
        config.networkParams.put("app_id", "A");
        config.networkParams.put("key", "K");
        Map<String, String> raw = new HashMap<>();
        raw.put("unit", "U");
        config.typedMediationConfigs.put("banner", Arrays.asList(raw, null, new HashMap<>()));
        config.typedMediationConfigs.put("unknown", Arrays.asList(raw));
        config.typedMediationConfigs.put("native", Arrays.asList(new HashMap<>()));
        CallbackAdapter adapter = new CallbackAdapter(config, 0);

        assertEquals("A", adapter.getFromNetworkParams("app_id"));
        // Changing the returned map does not change what getFromNetworkParams reads afterwards.
        adapter.obtainNetworkParams().remove("app_id");
        assertEquals("A", adapter.getFromNetworkParams("app_id"));
        // removeFromNetworkParams, by contrast, removes from config.networkParams itself. key is
        // therefore absent from every later result, including the prepared maps below.
        assertEquals("K", adapter.removeFromNetworkParams("key"));
        assertFalse(config.networkParams.containsKey("key"));

        // Each prepared entry is the remaining network params merged with one raw entry: app_id=A
        // plus unit=U. Null and empty raw entries are dropped before merging, which is why native,
        // holding only an empty map, is missing.
        Map<String, String> prepared = new HashMap<>();
        prepared.put("app_id", "A");
        prepared.put("unit", "U");
        // none has no configs and unknown is never asked for, so banner is the only key.
        Map<String, List<Map<String, String>>> byName = adapter.obtainNetworkMediationConfigs("banner", "native", "none");
        assertEquals(Collections.singletonMap("banner", Arrays.asList(prepared)), byName);
        // AdsFormat.Banner finds the list stored under "banner". Rewarded has none.
        EnumMap<AdsFormat, List<Map<String, String>>> byFormat =
                adapter.obtainNetworkMediationConfigs(AdsFormat.Banner, AdsFormat.Rewarded);
        assertEquals(Collections.singletonMap(AdsFormat.Banner, Arrays.asList(prepared)), byFormat);
        // When nothing matches, the result is null rather than an empty map. The same holds for an
        // empty or null argument array.
        assertNull(adapter.obtainNetworkMediationConfigs("native"));
        assertNull(adapter.obtainNetworkMediationConfigs(AdsFormat.Native));
        assertNull(adapter.obtainNetworkMediationConfigs(new String[0]));
        assertNull(adapter.obtainNetworkMediationConfigs((AdsFormat[]) null));
    }

    /**
     * Every response from response() shares this Interstitial placement "p1", so they all count
     * against the same cache limits.
     */
    private static final AdRequestParameters PARAMS = new AdRequestParameters(AdsType.Interstitial, "p1");

    /**
     * The last constructor argument, "unit@" plus the price, is the text the auction tests later
     * find in units.auctionResult.
     */
    private AdResponse response(double price) {
        return new AdResponse(PARAMS, price, true, "unit@" + price);
    }

    @Test
    public void p27_typeFiveGoesStraightToTheAdRequest() {
        AdRequest request = new AdRequest();
        // With type 5, the response and the error go straight to the request.
        CallbackAdapter adapter = new CallbackAdapter(request, 5);
        AdResponse response = response(1.0);
        adapter.onAdResponse(response);
        assertSame(response, request.adResponse);
        io.bidmachine.utils.a_2 err = new io.bidmachine.utils.a_2(2, "fail");
        adapter.handleLoadError(err);
        assertSame(err, request.error);
        // The shared cache stays empty, so this path skips caching.
        assertTrue(m1_2.a().b.isEmpty());
    }

    @Test
    public void p27_auctionResponseIsCachedAndDeliveredOrReleasedWhenStopped() {
        AdRequest request = new AdRequest();
        NetworkAdUnitManager units = new NetworkAdUnitManager();
        Object owner = new Object();
        AuctionLoadCallback load = new AuctionLoadCallback(owner, units, new g("https://auction", "api", request));
        AdResponse response = response(2.0);
        new CallbackAdapter(load, 1).onAdResponse(response);
        assertEquals(n1_2.Busy, response.getStatus());
        assertEquals(Arrays.asList(response), m1_2.a().b);
        assertEquals("https://auction", request.auctionUrl);
        assertSame(response, request.adResponse);
        assertEquals("unit@2.0", units.auctionResult);
        assertTrue(load.isReleased.get());

        // The same load is finished now, so a second response is stopped: cached Idle and released.
        AdResponse late = response(3.0);
        new CallbackAdapter(load, 1).onAdResponse(late);
        assertEquals(n1_2.Idle, late.getStatus());
        assertTrue(late.released);
        assertEquals(2, m1_2.a().b.size());
        assertSame(response, request.adResponse);

        // Without an auction listener the delivered response ends Idle.
        AuctionLoadCallback bare = new AuctionLoadCallback(owner, units, null);
        AdResponse alone = new AdResponse(PARAMS, 1.0, false, "solo");
        new CallbackAdapter(bare, 1).onAdResponse(alone);
        assertEquals(n1_2.Idle, alone.getStatus());
        assertFalse(alone.released);
        assertEquals("solo", units.auctionResult);
        assertTrue(bare.isReleased.get());
    }

    @Test
    public void p27_cacheLimitsEvictTheCheapestIdleAndDemoteBusy() {
        // The limits the init response stores are the ones the cache reads.
        io.bidmachine.AdCacheControls.placementControls.put("interstitial", new AdCachePlacementControl(2, 1));
        List<AdResponse> cache = m1_2.a().b;
        AdResponse idleCheap = response(1.0);
        AdResponse idleDear = response(1.5);
        cache.add(idleCheap);
        cache.add(idleDear);
        // This Rewarded entry does not count against the interstitial limit of 2, so the two
        // Interstitial responses alone fill the cache.
        cache.add(new AdResponse(new AdRequestParameters(AdsType.Rewarded, "p1"), 0.1, true, "other"));
        Object owner = new Object();
        AuctionLoadCallback stopped = new AuctionLoadCallback(owner, new NetworkAdUnitManager(), null);
        // A canceled load stops the responses below, as the finished load did in the previous
        // test.
        stopped.isCanceled.set(true);

        // Full (2 matches): a lower price skips caching, an equal price evicts the cheapest Idle.
        AdResponse low = response(0.5);
        new CallbackAdapter(stopped, 1).onAdResponse(low);
        assertFalse(cache.contains(low));
        assertTrue(low.released);
        AdResponse equal = response(1.0);
        new CallbackAdapter(stopped, 1).onAdResponse(equal);
        // 1.0 ties the cheapest Idle price, and a tie is enough to replace it. idleCheap is marked
        // expired when it is evicted.
        assertTrue(idleCheap.expired && cache.contains(equal) && !cache.contains(idleCheap));

        // A Busy match at the retain limit (1) is demoted to Idle and, being cheapest, evicted.
        cache.clear();
        AdResponse busy = response(0.2);
        busy.setStatus(n1_2.Busy);
        cache.add(busy);
        cache.add(idleDear);
        // busy (0.2) and idleDear (1.5) fill both slots. busy is demoted, so 0.2 becomes the
        // cheapest Idle, and fresh at 0.3 replaces it at the end of the list.
        AdResponse fresh = response(0.3);
        new CallbackAdapter(new AuctionLoadCallback(owner, new NetworkAdUnitManager(), null), 1).onAdResponse(fresh);
        assertEquals(n1_2.Idle, busy.getStatus());
        assertTrue(busy.expired);
        assertEquals(Arrays.asList(idleDear, fresh), cache);
    }

    @Test
    public void p27_defaultLimitsAreTwoBusyAndEightCached() {
        List<AdResponse> cache = m1_2.a().b;
        AdResponse firstBusy = response(5.0);
        firstBusy.setStatus(n1_2.Busy);
        cache.add(firstBusy);
        // Six Idle matches plus firstBusy take seven of the eight slots. second, delivered to a
        // listener and so Busy, is added without eviction, leaving two Busy entries.
        for (int i = 0; i < 6; i++) {
            cache.add(response(4.0));
        }
        Object owner = new Object();
        AdResponse second = response(6.0);
        new CallbackAdapter(new AuctionLoadCallback(owner, new NetworkAdUnitManager(), new g("u", "api", new AdRequest())), 1)
                .onAdResponse(second);
        assertEquals(8, cache.size());
        assertEquals(n1_2.Busy, firstBusy.getStatus());
        assertEquals(n1_2.Busy, second.getStatus());
        AdResponse third = response(3.0);
        new CallbackAdapter(new AuctionLoadCallback(owner, new NetworkAdUnitManager(), null), 1).onAdResponse(third);
        // Two Busy matches demote the first; at 8 the cheaper Idle (4.0) beats 3.0, so nothing is cached.
        assertEquals(n1_2.Idle, firstBusy.getStatus());
        assertEquals(8, cache.size());
        assertFalse(cache.contains(third));
    }

    @Test
    public void p27_loadErrorClearsTheAuctionAndFailsTheRequest() {
        AdRequest request = new AdRequest();
        NetworkAdUnitManager units = new NetworkAdUnitManager();
        // A result is set first so the test can see the error clear it.
        units.notifyNetworkAuctionResult("old");
        AuctionLoadCallback load = new AuctionLoadCallback(new Object(), units, new g("u", "api", request));
        io.bidmachine.utils.a_2 err = new io.bidmachine.utils.a_2(9, "no fill");
        new CallbackAdapter(load, 1).handleLoadError(err);
        assertNull(units.auctionResult);
        assertTrue(units.auctionCleared);
        assertSame(err, request.error);
        // "api" is the string given when the load's listener was built; it is how the request
        // learns which call failed.
        assertEquals("api", request.failedRequest);
        assertTrue(load.isReleased.get());

        AuctionLoadCallback bare = new AuctionLoadCallback(new Object(), units, null);
        // With no listener, the error has no request to reach, yet the load is still released.
        new CallbackAdapter(bare, 1).handleLoadError(err);
        assertTrue(bare.isReleased.get());
    }

    @Test
    public void p28_vastErrorSixIsRecoverableOthersFailTheLoad() {
        VastLoadListener listener = new VastLoadListener(recorder(AdProcessCallback.class));
        CallbackAdapter adapter = new CallbackAdapter(listener, 0);
        // Error code 6 is counted as recoverable and reaches no callback. Code 3 fails the load
        // once and leaves the count at 1.
        adapter.onVastError(null, new b_2(6, "media file"));
        assertEquals(1, listener.recoverableErrors);
        assertTrue(calls.isEmpty());
        adapter.onVastError(null, new b_2(3, "no ad"));
        assertEquals(1, listener.recoverableErrors);
        assertEquals(Arrays.asList("processLoadFail (3) no ad"), calls);
    }

    @Test
    public void p29_readyAndDoneEachCountDown() {
        CountDownLatch latch = new CountDownLatch(3);
        CallbackAdapter adapter = new CallbackAdapter(latch, 0);
        // Each call counts down once (3 - 2 = 1), so neither counts twice.
        adapter.onReady();
        adapter.onDone();
        assertEquals(1, latch.getCount());
    }

    @Test
    public void p30_errorStateDrmSession() {
        c_2 error = new c_2(new IllegalStateException("license"), 6004);
        CallbackAdapter session = new CallbackAdapter(error, 0);
        // acquireDrm and releaseDrm run first to show they leave the reported error, config,
        // scheme and state unchanged.
        session.acquireDrm(null);
        session.releaseDrm(null);
        assertSame(error, session.getDrmError());
        assertNull(session.getDrmConfig());
        assertEquals(new UUID(0, 0), session.getDrmSchemeUuid());
        assertEquals(1, session.getDrmState());
    }

    @Test
    public void p33_statusChangeReachesTheHandlerOnlyWhenFlagged() {
        // The int-only constructor builds its own target: 23 yields an m02 and 1 yields an l0_2.
        CallbackAdapter adapter = new CallbackAdapter(23);
        m02 handler = (m02) adapter.target;
        adapter.onStatusChanged(5, true);
        // The status is passed on only when the flag is true, so 5 is kept and 7 is dropped.
        adapter.onStatusChanged(7, false);
        assertEquals(5, handler.status);
        assertTrue(new CallbackAdapter(1).target instanceof io.bidmachine.iab.mraid.l0_2);
    }
}
