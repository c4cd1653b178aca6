/*
 * Lets one object stand in for many unrelated callback and provider interfaces by forwarding each
 * call to a single wrapped target. Most methods cast `target` to the one type they expect and act
 * on it, so an instance only works for the methods that match what it was built with; any other
 * method fails at its cast. Where several interfaces share a method name (`onSuccess`, `get`,
 * `handleLoadError`, `onAdResponse`), the `type` field picks the branch. The constructors fix
 * `type` and `target` once; nothing here changes them afterwards.
 */
package app.adapter2;

import android.media.AudioAttributes;
import android.os.Handler;

import auction.AuctionLoadCallback;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.internal.ads.m02;
import com.google.android.gms.internal.measurement.tc_2;
import com.google.android.gms.tasks.OnSuccessListener;

import errors.IabErrorConverter;

import inject.InstanceHolder;
import inject.ValueProvider;

import io.bidmachine.AdListener;
import io.bidmachine.AdObjectImpl;
import io.bidmachine.AdRequest;
import io.bidmachine.AdRequestParameters;
import io.bidmachine.AdResponse;
import io.bidmachine.AdView;
import io.bidmachine.AdsFormat;
import io.bidmachine.IAd;
import io.bidmachine.InternalNetworkInitializationCallback;
import io.bidmachine.NetworkAdapter;
import io.bidmachine.NetworkConfig;
import io.bidmachine.NetworkConfigParams;
import io.bidmachine.NetworkInitializationCallback;
import io.bidmachine.g;
import io.bidmachine.k1_2;
import io.bidmachine.m1_2;
import io.bidmachine.n1_2;
import io.bidmachine.iab.mraid.o_2;
import io.bidmachine.iab.mraid.p_2;
import io.bidmachine.iab.mraid.r_2;
import io.bidmachine.iab.mraid.t_2;
import io.bidmachine.protobuf.AdCachePlacementControl;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.rendering.RenderingTaskPermission;
import io.bidmachine.rendering.model.s0_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import vast.VastLoadListener;

public final class CallbackAdapter implements ValueProvider, PackStatusResolver, OnSuccessListener, io.bidmachine.util.viewabilityhandler.c_2, AdListener,
        InstallReferrerStateListener, NetworkInitializationCallback, NetworkConfigParams, io.bidmachine.util.network.b_2,
        io.bidmachine.iab.mraid.z_2, io.bidmachine.iab.mraid.i0, io.bidmachine.media3.exoplayer.dash.i_2 {

    // Selects which of the wrapped behaviours applies to the target.
    public final int type;
    /**
     * Set once by a constructor and never reassigned; each method casts it to its own expected
     * type, so a call whose type does not match throws ClassCastException at the cast.
     */
    public final Object target;

    /**
     * Fixes `type` at 13 and rejects a null callback right away with NullPointerException, so a
     * missing callback fails here and not at a later forwarded call.
     */
    public CallbackAdapter(io.bidmachine.unified.h unifiedAdCallback) {
        this.type = 13;
        this.target = Objects.requireNonNull(unifiedAdCallback);
    }

    /**
     * General form with no checks: any `type` and any target, null included, are accepted, so the
     * caller must pair them to the methods it will call.
     */
    public CallbackAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Builds a platform AudioAttributes from the content type in field `a` of the given value,
     * with flags 0 and media usage, and stores the built object as the target under type 22.
     */
    public CallbackAdapter(io.bidmachine.media3.common.d_2 attributes) {
        this.type = 22;
        AudioAttributes.Builder builder = new AudioAttributes.Builder()
                .setContentType(attributes.a)
                .setFlags(0)
                .setUsage(AudioAttributes.USAGE_MEDIA);
        // The two checks guard builder calls that exist only from API 29 and API 32; below those
        // levels the builder keeps its defaults for capture policy and spatialization.
        int sdkInt = io.bidmachine.media3.common.util.s_2.a_4;
        if (sdkInt >= 29) {
            builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
        }
        if (sdkInt >= 32) {
            builder.setSpatializationBehavior(AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO);
        }
        this.target = builder.build();
    }

    /**
     * Only 23 gets an `m02(1)` target, and every other value gets a new `l0_2`; for example `new
     * CallbackAdapter(5)` holds an `l0_2` with type 5.
     */
    public CallbackAdapter(int type) {
        this.type = type;
        switch (type) {
            case 23:
                this.target = new m02(1);
                break;
            default:
                this.target = new io.bidmachine.iab.mraid.l0_2();
                break;
        }
    }

    /**
     * Looks the pack up in storage up to twice and rewrites the status from what it finds. Worked
     * cases: status 4 with no stored pack returns 8; status 2 with a stored pack returns 4; status
     * 2 with no stored pack returns 2; status 4 with a stored pack returns 4. An IOException on
     * the first lookup counts as not stored, and one on the second leaves the status unchanged.
     */
    @Override
    public int resolveStatus(int status, String packName) {
        // The target must be an `a_2` whose field `a` holds the storage; a null there throws
        // NullPointerException before any lookup.
        PackStorage storage = ((com.google.android.play.core.assetpacks.a_2) target).a;
        Objects.requireNonNull(storage);
        // A pack reported as status 4 that is not stored locally becomes status 8;
        // a stored pack is reported as status 4.
        checkStored:
        {
            try {
                if (storage.findPackLocation(packName) != null) {
                    break checkStored;
                }
            } catch (IOException e) {
            }
            if (status == 4) {
                return 8;
            }
        }
        try {
            if (storage.findPackLocation(packName) != null && status != 4) {
                status = 4;
            }
        } catch (IOException e) {
        }
        return status;
    }

    /**
     * Each method from here through `l` returns a fixed answer and ignores its arguments, except
     * `b`, which passes back its second argument, and `l`, which returns the target.
     */
    @Override
    public long x(long j, long j2) {
        return 1;
    }

    @Override
    public long h(long j, long j2) {
        return 0;
    }

    @Override
    public long getTimeUs(long j) {
        return 0;
    }

    @Override
    public long d(long j, long j2) {
        return 0;
    }

    @Override
    public long j() {
        return 0;
    }

    @Override
    public long i(long j) {
        return 1;
    }

    @Override
    public boolean t() {
        return true;
    }

    @Override
    public long e(long j, long j2) {
        // Unset time value.
        return -9223372036854775807L;
    }

    /**
     * Returns `j2` unchanged; for example `b(10, 25)` gives 25.
     */
    @Override
    public long b(long j, long j2) {
        return j2;
    }

    /**
     * Valid only when the target is a manifest `j`; the same object comes back for every `j`
     * argument.
     */
    @Override
    public io.bidmachine.media3.exoplayer.dash.manifest.j l(long j) {
        return (io.bidmachine.media3.exoplayer.dash.manifest.j) target;
    }

    @Override
    public void c(io.bidmachine.iab.mraid.y_2 mraidView) { }

    /**
     * Passes the flag straight to `e` on the unified ad of the AdObjectImpl target.
     */
    @Override
    public void a(boolean z) {
        ((AdObjectImpl) target).getUnifiedAd().e(z);
    }

    /**
     * Each `y_2` view callback from here logs its event through `t_2.b` under the
     * MraidInterstitial tag, then works on the `o_2` target. Any field change happens even when
     * listener `f` is null; only the notification is skipped. Here `b` is set to true before the
     * listener's `q` runs, so the listener already sees the flag.
     */
    @Override
    public void f(io.bidmachine.iab.mraid.y_2 mraidView) {
        t_2.b(
                "MraidInterstitial",
                new r_2("ViewListener - onShown", new Object[0], 0)
        );
        o_2 mraidInterstitial = (o_2) target;
        mraidInterstitial.b.set(true);
        p_2 listener = mraidInterstitial.f;
        if (listener != null) {
            listener.q(mraidInterstitial);
        }
    }

    @Override
    public void z() { }

    /**
     * Sets `g` to true before calling the listener's `l`, so the listener already sees the new
     * value.
     */
    @Override
    public void r(io.bidmachine.iab.mraid.y_2 mraidView) {
        t_2.b(
                "MraidInterstitial",
                new r_2("ViewListener - onLoaded", new Object[0], 0)
        );
        o_2 mraidInterstitial = (o_2) target;
        mraidInterstitial.g = true;
        p_2 listener = mraidInterstitial.f;
        if (listener != null) {
            listener.l(mraidInterstitial);
        }
    }

    /**
     * Each close sets `c` and calls `o_2.b`, but the `h` flag lets the listener's `w` and the
     * optional `d()` run at most once per target. A second close only repeats the first two steps.
     * `d()` runs only when `j` is true.
     */
    @Override
    public void w(io.bidmachine.iab.mraid.y_2 mraidView) {
        t_2.b(
                "MraidInterstitial",
                new r_2("ViewListener - onClose", new Object[0], 0)
        );
        o_2 mraidInterstitial = (o_2) target;
        mraidInterstitial.c.set(true);
        o_2.b(mraidInterstitial);
        if (!mraidInterstitial.h) {
            mraidInterstitial.h = true;
            p_2 listener = mraidInterstitial.f;
            if (listener != null) {
                listener.w(mraidInterstitial);
            }
            if (mraidInterstitial.j) {
                mraidInterstitial.d();
            }
        }
    }

    /**
     * Calls `o_2.b`, clears `g` and sets `i` before the listener's `E` gets the error, so the
     * listener already sees the target as not loaded.
     */
    @Override
    public void n(io.bidmachine.iab.mraid.y_2 mraidView, io.bidmachine.iab.b_2 error) {
        t_2.b(
                "MraidInterstitial",
                new r_2("ViewListener - onLoadFailed (%s)",
                        new Object[]{error}, 0)
        );

        o_2 mraidInterstitial = (o_2) target;
        o_2.b(mraidInterstitial);
        mraidInterstitial.g = false;
        mraidInterstitial.i = true;
        p_2 listener = mraidInterstitial.f;
        if (listener != null) {
            listener.E(mraidInterstitial, error);
        }
    }

    /**
     * Makes the same state changes as a load failure, but hands the error to the target's own `c`
     * method instead of calling the listener here.
     */
    @Override
    public void v(io.bidmachine.iab.mraid.y_2 mraidView, io.bidmachine.iab.b_2 error) {
        t_2.b(
                "MraidInterstitial",
                new r_2("ViewListener - onShowFailed (%s)",
                        new Object[]{error}, 0));

        o_2 mraidInterstitial = (o_2) target;
        o_2.b(mraidInterstitial);
        mraidInterstitial.g = false;
        mraidInterstitial.i = true;
        mraidInterstitial.c(error);
    }

    /**
     * Changes no state on the target; it only logs and forwards the error to the listener's `j`.
     */
    @Override
    public void s(io.bidmachine.iab.mraid.y_2 mraidView, io.bidmachine.iab.b_2 error) {
        t_2.b(
                "MraidInterstitial",
                new r_2("ViewListener - onExpired (%s)",
                        new Object[]{error}, 0)
        );
        o_2 mraidInterstitial = (o_2) target;
        p_2 listener = mraidInterstitial.f;
        if (listener != null) {
            listener.j(mraidInterstitial, error);
        }
    }

    /**
     * Forwards the string to the listener's `I`, or drops it when no listener is set.
     */
    @Override
    public void g(io.bidmachine.iab.mraid.y_2 mraidView, String str) {
        t_2.b(
                "MraidInterstitial",
                new r_2("ViewListener - onPlayVideo (%s)",
                        new Object[]{str}, 0)
        );
        o_2 mraidInterstitial = (o_2) target;
        p_2 listener = mraidInterstitial.f;
        if (listener != null) {
            listener.I(mraidInterstitial, str);
        }
    }

    /**
     * Passes the string and the `n_2` handler through unchanged to the listener's `b`.
     */
    @Override
    public void p(io.bidmachine.iab.mraid.y_2 mraidView, String str, io.bidmachine.iab.utils.n_2 handler) {
        t_2.b(
                "MraidInterstitial",
                new r_2("ViewListener - onOpenBrowser (%s)",
                        new Object[]{str}, 0)
        );
        o_2 mraidInterstitial = (o_2) target;
        p_2 listener = mraidInterstitial.f;
        if (listener != null) {
            listener.b(mraidInterstitial, str, handler);
        }
    }

    /**
     * The log line calls `toString()` on the params, so null params throw NullPointerException
     * before the listener is reached.
     */
    @Override
    public void q(io.bidmachine.iab.mraid.y_2 mraidView, s0_2 privacySheetParams) {
        t_2.b(
                "MraidInterstitial",
                new r_2("ViewListener - onOpenPrivacySheet (%s)",
                        new Object[]{privacySheetParams.toString()}, 0)
        );
        o_2 mraidInterstitial = (o_2) target;
        p_2 listener = mraidInterstitial.f;
        if (listener != null) {
            listener.i(mraidInterstitial, privacySheetParams);
        }
    }

    /**
     * Forwards to the listener's `n` with the string and handler unchanged.
     */
    @Override
    public void y(io.bidmachine.iab.mraid.y_2 mraidView, String str, io.bidmachine.iab.utils.n_2 handler) {
        t_2.b(
                "MraidInterstitial",
                new r_2("ViewListener - onCalendarEvent (%s)",
                        new Object[]{str}, 0)
        );
        o_2 mraidInterstitial = (o_2) target;
        p_2 listener = mraidInterstitial.f;
        if (listener != null) {
            listener.n(mraidInterstitial, str, handler);
        }
    }


    /**
     * Logs the same message text as `y`, so the two are alike in the log, but this one forwards to
     * the listener's `v`.
     */
    @Override
    public void u(io.bidmachine.iab.mraid.y_2 mraidView, String str, io.bidmachine.iab.utils.n_2 handler) {
        t_2.b(
                "MraidInterstitial",
                new r_2("ViewListener - onCalendarEvent (%s)",
                        new Object[]{str}, 0)
        );
        o_2 mraidInterstitial = (o_2) target;
        p_2 listener = mraidInterstitial.f;
        if (listener != null) {
            listener.v(mraidInterstitial, str, handler);
        }
    }

    /**
     * Hands the response code to an `a1_2` task on a new thread, so this callback returns at once;
     * each call starts its own thread.
     */
    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        new Thread(new io.bidmachine.a1_2(this, responseCode)).start();
    }

    /**
     * Disconnection is ignored; no state is kept here that would need resetting.
     */
    @Override
    public void onInstallReferrerServiceDisconnected() {}

    /**
     * The shared `onSuccess(Object)` splits on `type`: 2 prunes pack directories, 10 converts
     * rendering task buckets, and any other value reads an AppSetIdInfo.
     */
    @Override
    public void onSuccess(Object result) {
        switch (type) {
            case 2:
                PackStorage storage = (PackStorage) target;
                List<String> updateKeys = (List<String>) result;
                final int version = storage.versionSource.getVersion();
                for (File file : storage.listPackDirectories()) {
                    // Deletes a directory only when its name is not in the result list and its
                    // stored version differs. Example: version 5, directories a (5), b (3), c (3),
                    // and keys [c]; only b is removed.
                    if (!updateKeys.contains(file.getName()) && PackStorage.readVersion(file, true) != version) {
                        PackStorage.deleteFile(file);
                    }
                }
                break;
            case 10:
                // Stays null unless every link from permission to response to bucket list is
                // present and the conversion succeeds; any Throwable on the way also leaves it
                // null, and `invoke` runs in every case.
                List<?> taskBuckets = null;
                RenderingTaskPermission renderingTaskPermission = (RenderingTaskPermission) result;
                try {
                    if (renderingTaskPermission != null) {
                        RenderingTaskPermission.Response response = renderingTaskPermission.getResponse();
                        if (response != null) {
                            List<Rendering.Phase.Event.TaskBucket> taskBucketsList = response.getTaskBucketsList();
                            if (taskBucketsList != null) {
                                taskBuckets = com.facebook.appevents.h.j(taskBucketsList);
                            }
                        }
                    }
                } catch (Throwable ignore) {
                }
                ((io.bidmachine.rendering.internal.event.b_2) target).invoke(taskBuckets);
                break;
            default:
                AppSetIdInfo info = (AppSetIdInfo) result;
                // Only a developer-scoped id is copied into field `b` of the `tc_2` target; an id
                // of any other scope is dropped and `b` keeps its old value.
                if (info.getScope() == AppSetIdInfo.SCOPE_DEVELOPER) {
                    ((tc_2) target).b = info.getId();
                }
        }
    }

    /**
     * With `z` false, `getClass()` serves only as a null check on the target and the status is not
     * passed on; with `z` true, `i` goes to `a` on the `m02` target.
     */
    public void onStatusChanged(int i, boolean z) {
        m02 statusHandler = (m02) target;
        if (!z) {
            statusHandler.getClass();
            return;
        }
        statusHandler.a(i);
    }

    /**
     * Error code 6 is reported as recoverable with nothing else sent; any other code is converted
     * to a BidMachine error and passed to the listener's process callback as a load failure.
     */
    public void onVastError(io.bidmachine.iab.vast.i_2 vastAd, io.bidmachine.iab.b_2 iabError) {
        int code = iabError.a;
        if (code == 6) {
            ((VastLoadListener) target).onRecoverableError();
        } else {
            io.bidmachine.utils.a_2 bmError = IabErrorConverter.toBmError(iabError);
            ((VastLoadListener) target).getClass();
            ((VastLoadListener) target).processCallback.processLoadFail(bmError);
        }
    }

    /**
     * Each call lowers the latch count by one; `onDone` does the same, so either event releases
     * one waiting count.
     */
    public void onReady() {
        ((CountDownLatch) target).countDown();
    }

    public void onDone() {
        ((CountDownLatch) target).countDown();
    }

    /**
     * Acquire and release do nothing, the config is always null, the state is always 1, and the
     * error comes from the target, which must be a `c_2` when `getDrmError` is called.
     */
    public void acquireDrm(io.bidmachine.media3.exoplayer.drm.e eventDispatcher) {}

    public void releaseDrm(io.bidmachine.media3.exoplayer.drm.e eventDispatcher) {}

    public io.bidmachine.media3.exoplayer.drm.j getDrmConfig() {
        return null;
    }

    public io.bidmachine.media3.exoplayer.drm.c_2 getDrmError() {
        return (io.bidmachine.media3.exoplayer.drm.c_2) target;
    }

    public UUID getDrmSchemeUuid() {
        return io.bidmachine.media3.common.f.a;
    }

    public int getDrmState() {
        return 1;
    }

    /**
     * Logs first, then posts a `d_2` event to the dispatcher's handler so delivery runs on that
     * handler's thread; with no handler the error is only logged.
     */
    public void onAudioSinkError(Exception exception) {
        io.bidmachine.media3.common.util.a_2.o("MediaCodecAudioRenderer", "Audio sink error", exception);
        io.bidmachine.media3.exoplayer.audio.e eventDispatcher = ((io.bidmachine.media3.exoplayer.audio.t_2) target).E0;
        Handler handler = eventDispatcher.a;
        if (handler != null) {
            handler.post(new io.bidmachine.media3.exoplayer.audio.d_2(eventDispatcher, exception, 8));
        }
    }

    /**
     * Type 0 wraps the PackComponent target in a new InstanceHolder and provider on every call, so
     * two calls give distinct providers; any other type returns field `b` of the `f` target.
     */
    @Override
    public Object get() {
        switch (type) {
            case 0:
                InstanceHolder holder = InstanceHolder.of((PackComponent) target);
                return new PackComponentProvider(holder);
            default:
                return ((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f) target).b;
        }
    }

    /**
     * The network ad unit is ignored, and the `b_2` target is always invoked with null.
     */
    @Override
    public void o(io.bidmachine.util.network.a_2 networkAdUnit) {
        ((io.bidmachine.rendering.internal.event.b_2) target).invoke(null);
    }

    /**
     * Sets both flags before notifying, so each callback sees the adapter as initialized and no
     * longer initializing; clearing the set afterwards means each registered callback hears this
     * result once.
     */
    @Override
    public void onSuccess() {
        NetworkAdapter adapter = (NetworkAdapter) target;
        adapter.isInitialized.set(true);
        adapter.isInitializing.set(false);
        for (InternalNetworkInitializationCallback callback : adapter.initializeCallbackSet) {
            callback.onSuccess(adapter);
        }
        adapter.initializeCallbackSet.clear();
    }

    /**
     * Same order as success, but marks the adapter as not initialized and passes the error text to
     * every waiting callback before the set is cleared.
     */
    @Override
    public void onFail(String error) {
        NetworkAdapter adapter = (NetworkAdapter) target;
        adapter.isInitialized.set(false);
        adapter.isInitializing.set(false);
        for (InternalNetworkInitializationCallback callback : adapter.initializeCallbackSet) {
            callback.onFail(adapter, error);
        }
        adapter.initializeCallbackSet.clear();
    }

    /**
     * Reads straight from the config's parameter map, so it returns null when the key is absent.
     */
    @Override
    public String getFromNetworkParams(String key) {
        return ((NetworkConfig) target).networkParams.get(key);
    }

    /**
     * Returns a new HashMap, so a caller's changes do not reach the config's own parameters.
     */
    @Override
    public Map<String, String> obtainNetworkParams() {
        return new HashMap<>(((NetworkConfig) target).networkParams);
    }

    @Override
    public String removeFromNetworkParams(String key) {
        // Changes the config's map in place and, under the Map contract, returns the removed value
        // or null.
        return ((NetworkConfig) target).networkParams.remove(key);
    }

    /**
     * Builds a map from network name to its prepared configs, skipping null raw configs and
     * configs that prepare to null, and leaving out any network with none left. Returns null
     * instead of an empty map when nothing survives. Example: names [x, y], x holds [raw1, null],
     * y is absent; the result is {x: [prepared raw1]}, or null if raw1 prepares to null.
     */
    public HashMap<String, List<Map<String, String>>> prepareMediationConfigs(List<String> networkNames) {
        NetworkConfig config = (NetworkConfig) target;
        HashMap<String, List<Map<String, String>>> typedMediationConfigs = null;
        for (String networkName : networkNames) {
            List<Map<String, String>> preparedConfigs = null;
            List<Map<String, String>> mediationConfigs = config.typedMediationConfigs.get(networkName);
            if (mediationConfigs != null) {
                for (int i = 0; i < mediationConfigs.size(); i++) {
                    Map<String, String> preparedConfig = null;
                    Map<String, String> rawConfig = mediationConfigs.get(i);
                    if (rawConfig != null) {
                        preparedConfig = config.prepareTypedMediationConfig(rawConfig);
                    }
                    if (preparedConfig != null) {
                        if (preparedConfigs == null) {
                            preparedConfigs = new ArrayList<>();
                        }
                        preparedConfigs.add(preparedConfig);
                    }
                }
            }
            if (preparedConfigs != null) {
                if (typedMediationConfigs == null) {
                    typedMediationConfigs = new HashMap<>();
                }
                typedMediationConfigs.put(networkName, preparedConfigs);
            }
        }
        return typedMediationConfigs;
    }

    @Override
    public Map<String, List<Map<String, String>>> obtainNetworkMediationConfigs(String... networkNames) {
        // A null or empty argument returns null without touching the config.
        if (networkNames == null || networkNames.length == 0) {
            return null;
        }
        return prepareMediationConfigs(Arrays.asList(networkNames));
    }

    @Override
    public EnumMap<AdsFormat, List<Map<String, String>>> obtainNetworkMediationConfigs(AdsFormat... adsFormats) {
        if (adsFormats == null || adsFormats.length == 0) {
            return null;
        }

        // Formats are matched by remote name and mapped back with `byRemoteName`. Any name that
        // maps back to no format is skipped, so the result can be an empty EnumMap while the
        // lookup returned null only when nothing was prepared at all.
        List<String> mediationNetworkNames = new ArrayList<>();
        for (AdsFormat adsFormat : adsFormats) {
            mediationNetworkNames.add(adsFormat.getRemoteName());
        }

        Map<String, List<Map<String, String>>> mediationConfigs = prepareMediationConfigs(mediationNetworkNames);
        if (mediationConfigs == null) {
            return null;
        }

        EnumMap<AdsFormat, List<Map<String, String>>> result = new EnumMap<>(AdsFormat.class);
        for (Map.Entry<String, List<Map<String, String>>> entry : mediationConfigs.entrySet()) {
            AdsFormat adsFormat = AdsFormat.byRemoteName(entry.getKey());
            if (adsFormat == null) {
                continue;
            }
            result.put(adsFormat, entry.getValue());
        }

        return result;
    }

    /**
     * Shows the view even when no external listener is set; the listener, if any, hears about the
     * load before `performShow` runs.
     */
    @Override
    public void onAdLoaded(IAd ad) {
        AdView view = (AdView) target;
        if (view.externalListener != null) {
            view.externalListener.onAdLoaded(view);
        }
        view.performShow();
    }

    /**
     * This and the ad callbacks after it only pass the event to the view's external listener with
     * the view as source, and do nothing when that listener is null.
     */
    @Override
    public void onAdLoadFailed(IAd ad, io.bidmachine.utils.a_2 bmError) {
        AdView view = (AdView) target;
        if (view.externalListener != null) {
            view.externalListener.onAdLoadFailed(view, bmError);
        }
    }

    @Override
    public void onAdShowFailed(IAd ad, io.bidmachine.utils.a_2 bmError) {
        AdView view = (AdView) target;
        if (view.externalListener != null) {
            view.externalListener.onAdShowFailed(view, bmError);
        }
    }

    @Override
    public void onAdImpression(IAd ad) {
        AdView view = (AdView) target;
        if (view.externalListener != null) {
            view.externalListener.onAdImpression(view);
        }
    }

    @Override
    public void onAdClicked(IAd ad) {
        AdView view = (AdView) target;
        if (view.externalListener != null) {
            view.externalListener.onAdClicked(view);
        }
    }

    @Override
    public void onAdExpired(IAd ad) {
        AdView view = (AdView) target;
        if (view.externalListener != null) {
            view.externalListener.onAdExpired(view);
        }
    }

    /**
     * Reports the viewability event with a null error, which separates it from the failure path
     * below.
     */
    @Override
    public void k(io.bidmachine.util.viewabilitytracker.model.a_2 type) {
        ((AdObjectImpl) target).getAdProcessCallback()
                .onVisibilityTrackerViewabilityEvent(type, null);
    }

    @Override
    public void m(io.bidmachine.util.viewabilitytracker.model.a_2 type, io.bidmachine.util.f viewabilityError) {
        // Wraps the viewability failure in an error with code 108 and the detail taken from the
        // failure's field `a`.
        io.bidmachine.utils.a_2 error = new io.bidmachine.utils.a_2(108, viewabilityError.a);
        ((AdObjectImpl) target).getAdProcessCallback()
                .onVisibilityTrackerViewabilityEvent(type, error);
    }

    /**
     * Type 5 reports the failure to the AdRequest target. For any other type, the auction result
     * is reset to null and cleared, the request of a `g` auction listener is told of the failure,
     * and `finish()` runs whether or not a listener is set.
     */
    public void handleLoadError(io.bidmachine.utils.a_2 bmError) {
        switch (type) {
            case 5:
                ((AdRequest) target).processApiRequestFail(bmError);
                break;
            default:
                AuctionLoadCallback onAdLoadCallback = (AuctionLoadCallback) target;
                onAdLoadCallback.networkAdUnitManager.notifyNetworkAuctionResult(null);
                onAdLoadCallback.networkAdUnitManager.notifyNetworkClearAuction();
                k1_2 auction = onAdLoadCallback.getAuctionListener();
                if (auction != null) {
                    g auctionVar = (g) auction;
                    AdRequest adRequest = auctionVar.c;
                    adRequest.processApiRequestLoadedFail(auctionVar.b, bmError);
                }
                onAdLoadCallback.finish();
        }
    }

    /**
     * Type 5 passes the response directly to the AdRequest. For any other type, the response may
     * be cached before it is either released or delivered to the auction's request.
     */
    public void onAdResponse(AdResponse adResponse) {
        switch (type) {
            case 5:
                ((AdRequest) target).processApiRequestSuccess(adResponse);
                break;
            default:
                // The load counts as still active only when it is neither released nor canceled
                // and its owner reference is still live; otherwise it is stopped.
                boolean isStopped = true;
                AuctionLoadCallback onAdLoadCallback = (AuctionLoadCallback) target;
                if ((!onAdLoadCallback.isReleased.get()
                        && !onAdLoadCallback.isCanceled.get())
                        && onAdLoadCallback.ownerReference.get() != null) {
                    isStopped = false;
                }

                adResponse.setStatus(isStopped ? n1_2.Idle : n1_2.Busy);

                m1_2 responseManager = m1_2.a();

                // A `break cache` leaves the block without adding the new response to the cache
                // list.
                cache:
                if (adResponse.canCache()) {
                    io.bidmachine.core.a_2.b("AdResponseManager", new io.bidmachine.c_2(18, adResponse));
                    // The scan, eviction and add all run under the manager's lock `a`, so no other
                    // thread changes list `b` between counting and adding.
                    synchronized (responseManager.a) {
                        AdRequestParameters adRequestParameters = adResponse.getAdRequestParameters();
                        AdResponse firstBusyResponse = null;
                        AdResponse cheapestResponse = null;
                        int sameParamsCount = 0;
                        int sameParamsBusyCount = 0;
                        // Counts cached responses with matching request parameters, keeps the
                        // lowest-priced Idle one as the eviction candidate, and keeps the earliest
                        // Busy one in list order along with a count of Busy matches.
                        for (AdResponse existingAdResponse : responseManager.b) {
                            if (adRequestParameters.isParametersMatched(existingAdResponse.getAdRequestParameters())) {
                                sameParamsCount++;
                                if (existingAdResponse.getStatus() == n1_2.Idle) {
                                    if (cheapestResponse == null
                                            || cheapestResponse.getPrice() > existingAdResponse.getPrice()) {
                                        cheapestResponse = existingAdResponse;
                                    }
                                } else if (existingAdResponse.getStatus() == n1_2.Busy) {
                                    sameParamsBusyCount++;
                                    if (firstBusyResponse == null) {
                                        firstBusyResponse = existingAdResponse;
                                    }
                                }
                            }
                        }

                        // For a Busy newcomer, the retain limit comes from the ads type's
                        // placement control and falls back to 2 when absent or not positive.
                        // Example: limit 2 with two matching Busy entries turns the first Busy one
                        // Idle, and it becomes the eviction candidate if it is cheaper.
                        if (adResponse.getStatus() == n1_2.Busy && firstBusyResponse != null) {
                            int maxRetainCount = 0;
                            String adsTypeKey = adRequestParameters.getAdsType().getName();
                            AdCachePlacementControl cachePlacementControl = m1_2.d.get(adsTypeKey);
                            if (cachePlacementControl != null) {
                                maxRetainCount = cachePlacementControl.getMaxRetainCount();
                            }
                            maxRetainCount = maxRetainCount <= 0 ? 2 : maxRetainCount;
                            if (sameParamsBusyCount >= maxRetainCount) {
                                firstBusyResponse.setStatus(n1_2.Idle);
                                if (cheapestResponse == null
                                        || cheapestResponse.getPrice() > firstBusyResponse.getPrice()) {
                                    cheapestResponse = firstBusyResponse;
                                }
                            }
                        }

                        int maxCacheSize = 0;
                        String adsTypeKey = adRequestParameters.getAdsType().getName();
                        AdCachePlacementControl cachePlacementControl = m1_2.d.get(adsTypeKey);
                        if (cachePlacementControl != null) {
                            maxCacheSize = cachePlacementControl.getMaxCacheSize();
                        }
                        // A missing or non-positive cache limit falls back to 8.
                        maxCacheSize = maxCacheSize <= 0 ? 8 : maxCacheSize;
                        // Eviction runs only when the limit is reached and an Idle candidate
                        // exists; with no candidate, the new response is added past the limit.
                        // Example: limit 8, eight matches, candidate at 1.0; a newcomer at 1.5
                        // expires and replaces it, while one at 0.5 is not cached.
                        if (sameParamsCount >= maxCacheSize && cheapestResponse != null) {
                            if (adResponse.getPrice() >= cheapestResponse.getPrice()) {
                                cheapestResponse.notifyExpired(true);
                                responseManager.b.remove(cheapestResponse);
                            } else {
                                break cache;
                            }
                        }

                        responseManager.b.add(adResponse);
                    }
                }

                // A stopped load releases the response at this point. An active one reports the
                // winning network unit, and the auction listener's request gets the auction URL
                // and the response. With no listener, the response is set back to Idle.
                if (isStopped) {
                    adResponse.release();
                } else {
                    onAdLoadCallback.networkAdUnitManager
                            .notifyNetworkAuctionResult(adResponse.getWinnerNetworkAdUnit());
                    k1_2 auction = onAdLoadCallback.getAuctionListener();
                    if (auction != null) {
                        g auctionVar = (g) auction;
                        AdRequest adRequest = auctionVar.c;
                        adRequest.setAuctionUrl(auctionVar.a);
                        adRequest.processApiRequestSuccess(adResponse);
                    } else {
                        adResponse.setStatus(n1_2.Idle);
                    }
                    onAdLoadCallback.finish();
                }
        }
    }
}
