/*
 * Exercises SdkInitializer under Robolectric. It covers one-time initialization with app
 * foreground and background events, and builds session data from app privacy values and stored
 * consent keys. It also covers mapping consents to restriction masks for each mode, applying an
 * init response, and the stored boot time, boot history, generated id and init callbacks. The
 * preferences returned by PrefsProvider are the shared state: tests write consent keys, the
 * restriction mode and boot values there, and the code under test reads them and writes some back.
 * The bits helper turns a RestrictionSet into a five-bit mask so that expected values are plain
 * numbers.
 */
package io.bidmachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;

import appcore.LifecycleCallbacks;
import appcore.PrefsProvider;
import com.google.protobuf.Struct;
import com.google.protobuf.Value;
import io.bidmachine.analytics.BidMachineAnalytics;
import io.bidmachine.iab.mraid.MraidSettings;
import io.bidmachine.iab.vast.VastSettings;
import io.bidmachine.internal.ConsentPrefs;
import io.bidmachine.internal.ConsentType;
import io.bidmachine.internal.PrivacyData;
import io.bidmachine.internal.RestrictionAction;
import io.bidmachine.internal.RestrictionSet;
import io.bidmachine.internal.SessionData;
import io.bidmachine.protobuf.AdCachePlacementControl;
import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.protobuf.InitResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import network.InternetPolicy;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SdkInitializerTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = PrefsProvider.get(app);

	@Test
	public void initializeRunsOnceAndAppStateReachesListeners() {
		// Both flags are static, so they are cleared to let initialize run here even if an earlier
		// test already ran it.
		SdkInitializer.Companion.getInitStarted().set(false);
		ActivityTracker.registered.set(false);
		((List<?>) ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks")).removeIf(c -> c instanceof LifecycleCallbacks);
		SdkInitializer.initialize(app);
		// A repeated call must register nothing more, which the count below confirms.
		SdkInitializer.initialize(app);
		assertEquals(1, lifecycleCallbacks());
		assertTrue(BidMachineAnalytics.context != null);
		SdkInitializer sdk = SdkInitializer.getInstance();
		assertSame(sdk, SdkInitializer.getInstance());

		List<String> events = new ArrayList<>();
		// The listener is added after initialize, and it receives events from activities started
		// afterwards.
		sdk.getListeners().add(new AppLifecycleListener() {
			public void onAppForeground() {
				events.add("fg");
			}

			public void onAppBackground() {
				events.add("bg");
			}
		});
		// setup() starts and resumes each activity. The first start raises fg and the second
		// raises nothing.
		ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
		ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
		first.pause().stop();
		// Stopping the first activity leaves one still started, so only this second stop raises
		// bg.
		second.pause().stop();
		assertEquals(Arrays.asList("fg", "bg"), events);
	}

	@Test
	public void sessionDataFromStoredIabConsent() {
		SdkInitializer sdk = new SdkInitializer();
		sdk.getPrivacyHolder().consentPrefs = new ConsentPrefs(prefs);
		// gdprApplies is stored as a long here and is still read as applying. The TC string lacks
		// purpose-1 consent, and the US privacy string has a lower-case second character and Y in
		// the third.
		prefs.edit().putLong("IABTCF_gdprApplies", 1L).putString("IABTCF_TCString", tcString(false))
				.putString("IABUSPrivacy_String", "1yYN").putString("IABGPP_GppSID", "2_x_7")
				.putString("IABConsent_SubjectToGDPR", "0").commit();

		// No app privacy values are set, so only the stored keys count. Passing mode 0 gives
		// restriction mode 1 with the full mask 31.
		SessionData data = sdk.buildSessionData(0);

		assertEquals(1, data.restrictionMode);
		// Consents are listed with CCPA first and GDPR second.
		assertEquals(Arrays.asList(ConsentType.CCPA_OPT_OUT, ConsentType.GDPR_NO_CONSENT), data.consents);
		assertEquals(31, bits(data.restrictions));
		assertSame(data.restrictions, data.dataRestrictions.restrictions);
		// The non-numeric part of the GPP section list is skipped, so 2_x_7 gives [2, 7].
		assertEquals(Arrays.asList(2, 7), data.consentSnapshot.gppSid);
		// A stored "0" reads as false, not as absent.
		assertEquals(Boolean.FALSE, data.consentSnapshot.subjectToGdpr);
		assertEquals(Boolean.TRUE, data.consentSnapshot.gdprApplies);
		assertEquals(data.sessionId, data.metadata.sessionId);
	}

	/**
	 * Each row gives the app privacy values, the expected masks for modes 1 to 3, and the single
	 * consent type expected. No stored preferences are attached to this instance.
	 */
	@Test
	public void consentToRestrictionTableAndFold() {
		// masks by mode 1..3 (bit 0 ban .. bit 4 event tracking)
		Object[][] rows = {
				{privacy(true, false, null, null, null), new int[] {31, 31, 0}, ConsentType.GDPR_NO_CONSENT},
				{privacy(null, null, null, true, null), new int[] {17, 17, 0}, ConsentType.COPPA},
				{privacy(null, null, "1YYN", null, null), new int[] {17, 17, 0}, ConsentType.CCPA_OPT_OUT},
				{privacy(null, null, null, null, true), new int[] {0, 0, 0}, ConsentType.NON_PERSONALIZED},
				{privacy(true, true, "1YNN", false, false), new int[] {0, 0, 0}, ConsentType.NONE},
		};
		SdkInitializer sdk = new SdkInitializer();
		for (Object[] row : rows) {
			sdk.getPrivacyHolder().privacyData = (PrivacyData) row[0];
			for (int mode = 1; mode <= 3; mode++) {
				SessionData data = sdk.buildSessionData(mode);
				// Mode 3 gives an empty mask in every row. The value 17 = 1 + 16 means bits 0 and
				// 4 are set, which are ban and event tracking.
				assertEquals(row[2] + " mode " + mode, ((int[]) row[1])[mode - 1], bits(data.restrictions));
				assertEquals(Arrays.asList(row[2]), data.consents);
			}
		}
		sdk.getPrivacyHolder().privacyData = privacy(null, null, "1YYN", true, true);
		// When several signals are present, consents follow the order CCPA, COPPA,
		// non-personalized.
		assertEquals(Arrays.asList(ConsentType.CCPA_OPT_OUT, ConsentType.COPPA, ConsentType.NON_PERSONALIZED),
				sdk.buildSessionData(2).consents);
		// The RestrictionSet constructor takes the mask in the same bit order that bits reads it.
		assertEquals(17, bits(new RestrictionSet(17)));
	}

	@Test
	public void consentRulesPreferAppValuesAndCheckIabValues() {
		SdkInitializer sdk = new SdkInitializer();
		// no preferences yet: all-null snapshot, no consent type
		SessionData none = sdk.buildSessionData(1);
		assertNull(none.consentSnapshot.tcString);
		assertEquals(Arrays.asList(ConsentType.NONE), none.consents);

		sdk.getPrivacyHolder().consentPrefs = new ConsentPrefs(prefs);
		// Here gdprApplies is stored as an int, the TC string grants purpose 1, and the stored US
		// privacy string has Y in the third position.
		prefs.edit().putInt("IABTCF_gdprApplies", 1).putString("IABTCF_TCString", tcString(true))
				.putString("IABUSPrivacy_String", "1YYN").commit();
		// TCF purpose-1 consent counts as consent; the app's US privacy string wins over the stored one
		sdk.getPrivacyHolder().privacyData = privacy(null, null, "1YNN", null, null);
		assertEquals(Arrays.asList(ConsentType.NONE), sdk.buildSessionData(1).consents);
		// the app's own GDPR answer wins over the TCF string
		sdk.getPrivacyHolder().privacyData = privacy(null, false, "1YNN", null, null);
		assertEquals(Arrays.asList(ConsentType.GDPR_NO_CONSENT), sdk.buildSessionData(1).consents);
		// gdprApplies other than 0/1 counts as absent
		prefs.edit().putInt("IABTCF_gdprApplies", 2).commit();
		assertNull(sdk.buildSessionData(1).consentSnapshot.gdprApplies);
		// Once GDPR counts as not applying, the app's false consent no longer yields
		// GDPR_NO_CONSENT.
		assertEquals(Arrays.asList(ConsentType.NONE), sdk.buildSessionData(1).consents);
	}

	@Test
	public void loadSessionDataReadsStoredMode() {
		SdkInitializer sdk = new SdkInitializer();
		sdk.getPrivacyHolder().privacyData = privacy(true, false, null, null, null);
		// No restriction_mode is stored yet, and that gives mode 1.
		assertEquals(1, sdk.loadSessionData(app).restrictionMode);
		// Each row holds a stored value, the expected mode and the expected mask. Stored n gives
		// mode n + 1, while 3 falls outside that range and gives 1. The masks match the GDPR
		// no-consent row of the table above.
		int[][] storedToMode = {{0, 1, 31}, {1, 2, 31}, {2, 3, 0}, {3, 1, 31}};
		for (int[] c : storedToMode) {
			prefs.edit().putInt("restriction_mode", c[0]).commit();
			SessionData data = sdk.loadSessionData(app);
			assertEquals(c[1], data.restrictionMode);
			assertEquals(c[2], bits(data.restrictions));
		}
	}

	@Test
	public void initResponseIsAppliedThenInitFinishes() {
		SdkInitializer sdk = new SdkInitializer();
		sdk.setContext(app);
		AdExtension.EventConfiguration config = new AdExtension.EventConfiguration();
		// The unknown event name and the unknown token format are dropped, leaving one entry each.
		InitResponse resp = InitResponse.newBuilder().setEndpoint("https://a.example/auction")
				.addEvent(new InitResponse.Event("show", true)).addEvent(new InitResponse.Event("unknown", true))
				.setEventConfiguration(config).setSessionResetAfter(60).setAdRequestTmax(4000)
				.setAdNetworksLoadingTimeout(9000).setShowWithoutInternet(true)
				.addTokenConfigurations(new InitResponse.TokenConfiguration("banner"))
				.addTokenConfigurations(new InitResponse.TokenConfiguration("nope"))
				.putAdCachePlacementControl("interstitial", new AdCachePlacementControl(3, 1))
				.putAdCachePlacementControl("rewarded", new AdCachePlacementControl(4, 1))
				.setExtras(new InitResponse.Extras(Struct.newBuilder()
						.putFields("mraid_js", Value.newBuilder().setStringValue("js").build()).build()))
				.setRestrictionMode(InitResponse.RestrictionMode.RESTRICTION_MODE_2).build();
		boolean[] called = new boolean[1];
		sdk.getInitCallbacks().add(() -> called[0] = true);
		// The instance is marked as initializing, the state that finishing init clears.
		sdk.isInitializing().set(true);

		sdk.onInitResponse("key", resp, null);

		assertEquals("https://a.example/auction", UrlProvider.auctionUrl);
		assertEquals(1, sdk.getTrackEventSettings().size());
		assertEquals(Boolean.TRUE, sdk.getTrackEventSettings().get(TrackEventType.Show));
		assertSame(config, sdk.getEventConfigHolder().c);
		assertEquals(4000, sdk.getAdRequestTimeout());
		assertEquals(9000, sdk.getAdNetworksTimeout());
		assertTrue(InternetPolicy.showWithoutInternet);
		assertEquals(Arrays.asList(AdsFormat.Banner), new ArrayList<>(TokenConfigurations.configurations.keySet()));
		assertEquals(2, AdCacheControls.placementControls.size());
		// 3 + 4 = 7: the first arguments of the two placement controls add up to the VAST cache
		// size.
		assertEquals(7, VastSettings.maxCacheSize);
		assertEquals("js", MraidSettings.mraidJs);
		// Init completion is posted to the main looper, so the callbacks have not run before
		// idle().
		assertFalse(called[0]);
		shadowOf(Looper.getMainLooper()).idle();
		// RESTRICTION_MODE_2 is stored as 1, and loadSessionData maps stored 1 back to mode 2.
		assertEquals(1, prefs.getInt("restriction_mode", -1));
		assertTrue(called[0]);
		assertTrue(sdk.getInitialized().get());
		assertEquals(2, sdk.loadSessionData(app).restrictionMode);

		// defaults: event configuration dropped, 2 + 3 leaves the cache size, no mraid.js, mode kept
		InitResponse small = InitResponse.newBuilder()
				.putAdCachePlacementControl("interstitial", new AdCachePlacementControl(2, 1))
				.putAdCachePlacementControl("rewarded", new AdCachePlacementControl(3, 1)).build();
		// A response that lacks fields resets earlier values instead of merging with them, for
		// example clearing the token configurations.
		sdk.onInitResponse("key", small, "error");
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(sdk.getEventConfigHolder().c);
		assertTrue(TokenConfigurations.configurations.isEmpty());
		assertEquals(7, VastSettings.maxCacheSize);
		assertNull(MraidSettings.mraidJs);
		assertEquals(1, prefs.getInt("restriction_mode", -1));
	}

	@Test
	public void bootupTimeKeepsStoredValueWithin3000Ms() {
		// This is the boot time as wall-clock time minus uptime, and the stored values are
		// compared against it.
		long calculated = System.currentTimeMillis() - SystemClock.elapsedRealtime();
		prefs.edit().putLong("last_bootup_time", calculated + 2500).commit();
		// 2500 ms off is within 3000, so the stored value is kept.
		assertEquals(calculated + 2500, new SdkInitializer().getBootupTime(app));

		// 10 000 ms off is beyond 3000, so a newly calculated value is taken and stored.
		prefs.edit().putLong("last_bootup_time", calculated + 10_000).commit();
		SdkInitializer sdk = new SdkInitializer();
		long bootup = sdk.getBootupTime(app);
		// The tolerance allows for the clocks moving between the two readings.
		assertTrue(Math.abs(bootup - calculated) < 1000);
		assertEquals(bootup, prefs.getLong("last_bootup_time", 0));
		prefs.edit().putLong("last_bootup_time", 1).commit();
		// The instance keeps its first value, so a later stored change is not read.
		assertEquals(bootup, sdk.getBootupTime(app));
	}

	@Test
	public void bootupHistoryPutsCurrentFirstDedupedAndCapped() throws Exception {
		SdkInitializer sdk = new SdkInitializer();
		long current = sdk.getBootupTime(app);
		JSONArray stored = new JSONArray();
		// The array holds 150 entries of i % 120: the values 0 to 119, then 0 to 29 again.
		for (long i = 0; i < 150; i++) {
			stored.put(i % 120);
		}
		prefs.edit().putString("last_bootup_history", stored.toString()).commit();
		List<Long> history = sdk.getBootupHistory(app);
		// Removing duplicates leaves 120 distinct values. With the current boot placed first the
		// list is capped at 100, so 0 to 98 follow it and 98 comes last.
		assertEquals(100, history.size());
		assertEquals(Long.valueOf(current), history.get(0));
		assertEquals(Long.valueOf(98), history.get(99));
		assertEquals(new JSONArray(history).toString(), prefs.getString("last_bootup_history", null));

		// cached per instance; a history already starting with this boot is not rewritten
		prefs.edit().putString("last_bootup_history", "[" + current + ",\"x\",5]").commit();
		assertSame(history, sdk.getBootupHistory(app));
		SdkInitializer again = new SdkInitializer();
		// The non-numeric "x" is skipped and 5 is kept.
		assertEquals(Arrays.asList(current, 5L), again.getBootupHistory(app));
		assertEquals("[" + current + ",\"x\",5]", prefs.getString("last_bootup_history", null));

		prefs.edit().putString("last_bootup_history", "{bad").commit();
		// Unparseable JSON gives a history holding only the current boot.
		assertEquals(Arrays.asList(current), new SdkInitializer().getBootupHistory(app));
	}

	@Test
	public void bmifvIsMadeOnceAndKept() {
		SdkInitializer sdk = new SdkInitializer();
		sdk.getBmifvHolder().bmifv = "";
		// A 36-character value is produced and put into the holder.
		String bmifv = sdk.getBmifv(app);
		assertEquals(36, bmifv.length());
		assertEquals(bmifv, sdk.getBmifvHolder().bmifv);
		// A new instance returns the same value.
		assertEquals(bmifv, new SdkInitializer().getBmifv(app));
		sdk.getBmifvHolder().bmifv = "cached";
		// A value already in the holder is returned unchanged.
		assertEquals("cached", sdk.getBmifv(app));
	}

	@Test
	public void notifyInitFinishedTellsEachCallbackOnce() {
		SdkInitializer sdk = new SdkInitializer();
		int[] calls = new int[1];
		sdk.getInitCallbacks().add(() -> calls[0]++);
		// A null callback in the list is skipped without an exception.
		sdk.getInitCallbacks().add(null);
		sdk.isInitializing().set(true);
		sdk.notifyInitFinished();
		// The second call finds an empty list, so the counter stays at 1.
		sdk.notifyInitFinished();
		assertEquals(1, calls[0]);
		assertTrue(sdk.getInitialized().get());
		assertFalse(sdk.isInitializing().get());
		assertTrue(sdk.getInitCallbacks().isEmpty());
	}

	/**
	 * Counts the LifecycleCallbacks objects in the Application's private callback list, read
	 * through Robolectric's reflection helper.
	 */
	private int lifecycleCallbacks() {
		int n = 0;
		for (Object cb : (List<?>) ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks")) {
			n += cb instanceof LifecycleCallbacks ? 1 : 0;
		}
		return n;
	}

	/**
	 * Fills five of the eight PrivacyData arguments and leaves the third, sixth and seventh null.
	 */
	private static PrivacyData privacy(Boolean gdpr, Boolean consent, String usPrivacy, Boolean coppa, Boolean nonPersonalized) {
		return new PrivacyData(gdpr, consent, null, usPrivacy, coppa, null, null, nonPersonalized);
	}

	/**
	 * Packs the five actions into bits 0 to 4 in the listed order, setting a bit for each MASK.
	 * For example, ban and event tracking give 1 + 16 = 17.
	 */
	private static int bits(RestrictionSet set) {
		RestrictionAction[] actions = {set.ban, set.bidRequest, set.assetRequest, set.impTracking, set.eventTracking};
		int bits = 0;
		for (int i = 0; i < actions.length; i++) {
			bits |= actions[i] == RestrictionAction.MASK ? 1 << i : 0;
		}
		return bits;
	}

	/** A TCF v2 core string whose purpose-1 consent bit (bit 152) is set or not. */
	private static String tcString(boolean purposeOne) {
		// 29 bytes make 232 bits. 2 << 2 = 8 puts the value 2 in the first six bits, and the top
		// bit of byte 19 is bit 19 × 8 = 152. URL-safe Base64 without padding turns the bytes into
		// the string.
		byte[] core = new byte[29];
		core[0] = 2 << 2;
		core[19] = (byte) (purposeOne ? 0x80 : 0);
		return Base64.getUrlEncoder().withoutPadding().encodeToString(core);
	}
}
