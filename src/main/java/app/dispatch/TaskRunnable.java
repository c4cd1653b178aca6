/*
 * Runs one deferred action picked by an integer code against a target object, so a single Runnable
 * class can be posted to executors and handlers for many unrelated jobs. The constructor stores
 * the code and the target, and run() switches on the code, casts the target to the type that case
 * expects and does that case's work. Three of the longer cases live in private helpers. Several
 * cases take a pending value and clear its mark under a lock, then write it after releasing the
 * lock; others release views, players or surfaces and then null the owner's field, or complete a
 * future with a result. Codes without their own case, including negative ones, reach the default
 * case.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Surface;
import android.view.WindowManager;

import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.WorkConstraintsTrackerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.impl.workers.ConstraintTrackingWorkerKt;

import com.chartboost.sdk.impl.qc_2;
import com.facebook.login.t_2;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.internal.ads.s12;
import com.google.common.util.concurrent.ListenableFuture;

import audio.AudioSessionState;
import collections.ListUtils;
import locale.CountryCodes;
import metadata.PendingValue;

import io.bidmachine.ads.networks.gam_dynamic.e0;
import io.bidmachine.ads.networks.gam_dynamic.q_2;
import io.bidmachine.iab.mraid.MraidAdView;
import io.bidmachine.iab.mraid.f0;
import io.bidmachine.iab.mraid.h0;
import io.bidmachine.iab.mraid.y_2;
import io.bidmachine.media3.exoplayer.m0_2;
import io.bidmachine.media3.exoplayer.r_2;
import io.bidmachine.media3.exoplayer.w_2;
import io.bidmachine.media3.ui.a0_2;
import io.bidmachine.nativead.view.VideoPlayerActivity;
import io.bidmachine.protobuf.Waterfall;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runnable that dispatches to one of several tasks, selected by {@code code}, on {@code target}.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the case in run(): each of 0 to 28 has its own case, and every other value goes to
     * the default.
     */
    public final int code;
    /**
     * Held as Object and cast by each case, so a mismatch between code and target shows up only
     * when run() executes.
     */
    public final Object target;

    /**
     * The target must be of the type that the case for code casts to, or run() throws
     * ClassCastException.
     */
    public TaskRunnable(Object target, int code) {
        this.code = code;
        this.target = target;
    }

    /**
     * playerOwner is not stored. The code is fixed at 16 so that run() goes to
     * deliverPlayerMessage with playerMessage as the target.
     */
    public TaskRunnable(w_2 playerOwner, m0_2 playerMessage) {
        this.code = 16;
        this.target = playerMessage;
    }

    /**
     * Calls the message's handler with fields c and d and then calls a(true) whether or not the
     * handler throws. Any throwable is rethrown after a(true), except i_2, which the outer catch
     * logs and passes to okio.a_2.o.
     */
    private final void deliverPlayerMessage() {
        m0_2 playerMessage = (m0_2) this.target;
        try {
            // The empty block acquires and releases the message's monitor. By the Java memory
            // model, this orders this thread after any earlier release of that monitor by another
            // thread.
            synchronized (playerMessage) {
            }
            try {
                playerMessage.a.handleMessage(playerMessage.c, playerMessage.d);
                playerMessage.a(true);
            } catch (Throwable th) {
                // Repeats the success-path call so that a(true) is also reached before the
                // throwable leaves.
                playerMessage.a(true);
                throw th;
            }
        } catch (io.bidmachine.media3.exoplayer.i_2 e) {
            io.bidmachine.media3.common.util.a_2.o("ExoPlayerImplInternal",
                    "Unexpected error delivering message on external thread.", e);
            okio.a_2.o(e);
        }
    }

    /**
     * Decrements counter k under lock b and does nothing once flag l is set. Only the step that
     * reaches exactly zero calls a(); going below zero stores an IllegalStateException in m
     * instead. Example: with k=2, the first run leaves 1 and returns, the second reaches 0 and
     * calls a(), and a third run, if l is still false, makes -1 and records the exception.
     */
    private final void countDown() {
        s12 countdownGate = (s12) this.target;
        synchronized (countdownGate.b) {
            if (countdownGate.l) {
                return;
            }
            long j = countdownGate.k - 1;
            countdownGate.k = j;
            if (j > 0) {
                return;
            }
            if (j < 0) {
                IllegalStateException illegalStateException = new IllegalStateException();
                // Taking lock b again does not block, because Java monitors are reentrant and this
                // thread already holds it.
                synchronized (countdownGate.b) {
                    countdownGate.m = illegalStateException;
                }
            } else {
                countdownGate.a();
            }
        }
    }

    /**
     * Looks up the delegate class name in the input data, builds the delegate through the worker
     * factory, loads this work's WorkSpec and checks its constraints before starting the delegate.
     * Each early exit completes future e. A missing name, a delegate that can't be built or a
     * missing WorkSpec gives Failure, and unmet constraints give Retry.
     */
    private final void runDelegatedWork() {
        ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
        // A cancelled future returns at once, without a result and without creating a delegate.
        if (constraintTrackingWorker.e.isCancelled()) {
            return;
        }
        String className = constraintTrackingWorker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
        Logger logger = Logger.e();
        logger.getClass();
        // A null or empty class name fails the work instead of asking for a retry.
        if (className == null || className.length() == 0) {
            logger.c(ConstraintTrackingWorkerKt.a, "No worker to delegate to.");
            SettableFuture settableFuture = constraintTrackingWorker.e;
            settableFuture.getClass();
            settableFuture.i(new ListenableWorker.Result.Failure());
            return;
        }
        // The delegate is kept in field f, which the start block below reads again.
        constraintTrackingWorker.f = constraintTrackingWorker.getWorkerFactory().b(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.b);
        ListenableWorker listenableWorker = constraintTrackingWorker.f;
        if (listenableWorker == null) {
            logger.a(ConstraintTrackingWorkerKt.a, "No worker to delegate to.");
            SettableFuture settableFuture2 = constraintTrackingWorker.e;
            settableFuture2.getClass();
            settableFuture2.i(new ListenableWorker.Result.Failure());
            return;
        }
        WorkManagerImpl workManagerImpl = WorkManagerImpl.c(constraintTrackingWorker.getApplicationContext());
        workManagerImpl.getClass();
        WorkSpecDao workSpecDao = workManagerImpl.c.u();
        String workSpecId = constraintTrackingWorker.getId().toString();
        workSpecId.getClass();
        WorkSpec workSpec = workSpecDao.n(workSpecId);
        // With no stored WorkSpec for this id there is nothing to check constraints against, so
        // the work fails.
        if (workSpec == null) {
            SettableFuture settableFuture3 = constraintTrackingWorker.e;
            settableFuture3.getClass();
            settableFuture3.i(new ListenableWorker.Result.Failure());
            return;
        }
        // requireNonNull throws NullPointerException if j is null. The tracker gets this worker as
        // its callback and a one-element list, so c(workId) checks only this WorkSpec.
        WorkConstraintsTrackerImpl workConstraintsTrackerImpl = new WorkConstraintsTrackerImpl(Objects.requireNonNull(workManagerImpl.j), constraintTrackingWorker);
        workConstraintsTrackerImpl.d((Iterable) ListUtils.listOf(workSpec));
        String workId = constraintTrackingWorker.getId().toString();
        workId.getClass();
        boolean constraintsMet = workConstraintsTrackerImpl.c(workId);
        if (constraintsMet) {
            logger.a(ConstraintTrackingWorkerKt.a, "Constraints met for delegate " + className);
            // startWork() can throw synchronously, and the catch below covers that case. Flag d,
            // read under lock c, then chooses between Retry (true) and Failure (false).
            try {
                ListenableWorker listenableWorker2 = constraintTrackingWorker.f;
                listenableWorker2.getClass();
                ListenableFuture futureStartWork = listenableWorker2.startWork();
                futureStartWork.getClass();
                // The n_2 with code 17 holds the worker and the delegate's future and runs on the
                // background executor once that future completes. The return skips the Retry
                // result set below.
                futureStartWork.addListener(new io.bidmachine.media3.exoplayer.audio.n_2(17, constraintTrackingWorker, futureStartWork), constraintTrackingWorker.getBackgroundExecutor());
                return;
            } catch (Throwable th) {
                String str = ConstraintTrackingWorkerKt.a;
                logger.b(str, androidx.compose.runtime.a_2.o("Delegated worker ", className, " threw exception in startWork."), th);
                synchronized (constraintTrackingWorker.c) {
                    if (constraintTrackingWorker.d) {
                        logger.a(str, "Constraints were unmet, Retrying.");
                        SettableFuture settableFuture4 = constraintTrackingWorker.e;
                        settableFuture4.getClass();
                        settableFuture4.i(new ListenableWorker.Result.Retry());
                    } else {
                        SettableFuture settableFuture5 = constraintTrackingWorker.e;
                        settableFuture5.getClass();
                        settableFuture5.i(new ListenableWorker.Result.Failure());
                    }
                }
                return;
            }
        }
        // Reached only when the tracker reports constraints unmet, so the work asks to be retried.
        logger.a(ConstraintTrackingWorkerKt.a, "Constraints not met for delegate " + className + ". Requesting retry.");
        SettableFuture settableFuture6 = constraintTrackingWorker.e;
        settableFuture6.getClass();
        settableFuture6.i(new ListenableWorker.Result.Retry());
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 0:
                {
                    // Takes the marked value and clears the mark in one locked section, then
                    // writes after leaving the lock so the store call doesn't hold the reference's
                    // monitor. An unmarked reference writes nothing, so repeated runs with no new
                    // value cause one write. A marked null reference writes null.
                    PendingValue pendingValue = (PendingValue) this.target;
                    String value = null;
                    boolean changed = true;
                    synchronized ((AtomicMarkableReference) pendingValue.marked) {
                        if (((AtomicMarkableReference) pendingValue.marked).isMarked()) {
                            value = (String) ((AtomicMarkableReference) pendingValue.marked).getReference();
                            ((AtomicMarkableReference) pendingValue.marked).set(value, false);
                        } else {
                            changed = false;
                        }
                    }
                    if (changed) {
                        ((MetadataStore) pendingValue.store).writeValue((String) pendingValue.key, value);
                    }
                    return;
                }
            case 1:
                {
                    // Clears e_3 first. Under the holder's lock it copies the KeyValues entries
                    // into a new HashMap wrapped as unmodifiable while holding the KeyValues
                    // monitor, then clears the mark and keeps the same reference. Later changes to
                    // entries therefore don't affect what writeValues receives outside the lock.
                    com.google.android.exoplayer2.video.spherical.a_2 holder = (com.google.android.exoplayer2.video.spherical.a_2) this.target;
                    Map map = null;
                    ((AtomicReference) holder.e_3).set(null);
                    synchronized (holder) {
                        if (((AtomicMarkableReference) holder.d).isMarked()) {
                            KeyValues keyValues = (KeyValues) ((AtomicMarkableReference) holder.d).getReference();
                            synchronized (keyValues) {
                                map = Collections.unmodifiableMap(new HashMap<>(keyValues.entries));
                            }
                            AtomicMarkableReference reference = (AtomicMarkableReference) holder.d;
                            reference.set((KeyValues) reference.getReference(), false);
                        }
                    }
                    if (map != null) {
                        PendingValue pendingValue = (PendingValue) holder.f;
                        ((MetadataStore) pendingValue.store).writeValues((String) pendingValue.key, map, holder.c);
                    }
                    return;
                }
            case 2:
                {
                    // Any throwable from b() goes to io.bidmachine.core.a_2.i and never leaves
                    // run().
                    io.bidmachine.ads.networks.gam.m_2 ad = (io.bidmachine.ads.networks.gam.m_2) this.target;
                    try {
                        ad.b();
                    } catch (Throwable th) {
                        io.bidmachine.core.a_2.i(th);
                    }
                    return;
                }
            case 3:
                {
                    // Same guard as case 2, applied to a p_2 from the gam_dynamic package.
                    io.bidmachine.ads.networks.gam_dynamic.p_2 ad = (io.bidmachine.ads.networks.gam_dynamic.p_2) this.target;
                    try {
                        ad.b();
                    } catch (Throwable th) {
                        io.bidmachine.core.a_2.i(th);
                    }
                    return;
                }
            case 4:
                {
                    // Reads view l of the ad held in mediation.c. When the view exists, it takes a
                    // price from k.c (given a fixed string list and the view) and the response
                    // info's text. priceInfo is built only if at least one of the two is non-null.
                    // A null view, or both values null, still calls ad.e and e0.b, with null.
                    com.google.ads.mediation.e mediation = (com.google.ads.mediation.e) this.target;
                    io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.e ad = (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.e) mediation.c;
                    q_2 priceInfo = null;
                    BaseAdView adView = ad.l;
                    if (adView != null) {
                        Waterfall.Result.EstimatedPrice price = io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.k.c(new String[]{"zza",
                                "zzj", "zza", "a", "a", "k", "ae"}, adView);
                        // A null ResponseInfo leaves responseText null instead of calling
                        // toString.
                        ResponseInfo responseInfo = adView.getResponseInfo();
                        String responseText;
                        if (responseInfo != null) {
                            responseText = responseInfo.toString();
                        } else {
                            responseText = null;
                        }
                        if (price != null || responseText != null) {
                            priceInfo = new q_2(price, responseText);
                        }
                    }
                    ad.e(priceInfo);
                    ((e0) mediation.d).b(ad, priceInfo);
                    return;
                }
            case 5:
                {
                    com.google.ads.mediation.e mediation = (com.google.ads.mediation.e) this.target;
                    // Same steps as case 4, using the ad class and price helper from the v22_0_0
                    // package.
                    io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.d_2 ad = (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.d_2) mediation.c;
                    q_2 priceInfo = null;
                    BaseAdView adView = ad.l;
                    if (adView != null) {
                        Waterfall.Result.EstimatedPrice price = io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.i_2.c(new String[]{"zza",
                                "zzj", "zza", "a", "a", "k", "ae"}, adView);
                        ResponseInfo responseInfo = adView.getResponseInfo();
                        String responseText;
                        if (responseInfo != null) {
                            responseText = responseInfo.toString();
                        } else {
                            responseText = null;
                        }
                        if (price != null || responseText != null) {
                            priceInfo = new q_2(price, responseText);
                        }
                    }
                    ad.e(priceInfo);
                    ((e0) mediation.d).b(ad, priceInfo);
                    return;
                }
            case 6:
                {
                    com.google.ads.mediation.e mediation = (com.google.ads.mediation.e) this.target;
                    // Same steps as case 4, using the ad class and price helper from the v23_0_0
                    // package.
                    io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.d_2 ad = (io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.d_2) mediation.c;
                    q_2 priceInfo = null;
                    BaseAdView adView = ad.l;
                    if (adView != null) {
                        Waterfall.Result.EstimatedPrice price = io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.i_2.c(new String[]{"zza",
                                "zzj", "zza", "a", "a", "k", "ae"}, adView);
                        ResponseInfo responseInfo = adView.getResponseInfo();
                        String responseText;
                        if (responseInfo != null) {
                            responseText = responseInfo.toString();
                        } else {
                            responseText = null;
                        }
                        if (price != null || responseText != null) {
                            priceInfo = new q_2(price, responseText);
                        }
                    }
                    ad.e(priceInfo);
                    ((e0) mediation.d).b(ad, priceInfo);
                    return;
                }
            case 7:
                {
                    // A throwable from l() goes to a_2.i. Because the assignment follows the
                    // catch, field b is cleared even when l() throws.
                    io.bidmachine.ads.networks.mraid.a_2 ad = (io.bidmachine.ads.networks.mraid.a_2) this.target;
                    try {
                        y_2 view = ad.b;
                        if (view != null) {
                            view.l();
                        }
                    } catch (Throwable th) {
                        io.bidmachine.core.a_2.i(th);
                    }
                    ad.b = null;
                    return;
                }
            case 8:
                {
                    // Same shape as case 7: d() is called inside the guard, and c is nulled
                    // afterwards in both outcomes.
                    io.bidmachine.ads.networks.gam.e ad = (io.bidmachine.ads.networks.gam.e) this.target;
                    try {
                        io.bidmachine.iab.mraid.o_2 view = (io.bidmachine.iab.mraid.o_2) ad.c;
                        if (view != null) {
                            view.d();
                        }
                    } catch (Throwable th) {
                        io.bidmachine.core.a_2.i(th);
                    }
                    ad.c = null;
                    return;
                }
            case 9:
                {
                    // Unlike cases 7 and 8, nothing catches here: a throw from t() leaves run()
                    // before g is cleared.
                    io.bidmachine.ads.networks.vast.a_2 ad = (io.bidmachine.ads.networks.vast.a_2) this.target;
                    io.bidmachine.iab.vast.activity.p_2 player = ad.g;
                    if (player != null) {
                        player.t();
                    }
                    ad.g = null;
                    return;
                }
            case 10:
                {
                    MraidAdView adView = (MraidAdView) this.target;
                    String content = adView.d;
                    // Null or empty content skips the call to b, and nothing else happens.
                    if (content != null && content.length() != 0) {
                        adView.b(content, new t_2(2, adView, null));
                    }
                    return;
                }
            case 11:
                {
                    // S is applied to the web view before destroy(), which is the last call made
                    // on it.
                    f0 webView = ((h0) this.target).d;
                    io.bidmachine.util.q_2.S(webView);
                    webView.destroy();
                    return;
                }
            case 12:
                {
                    // Resets the bandwidth estimate when the network type changes.
                    io.bidmachine.media3.common.util.k listener = (io.bidmachine.media3.common.util.k) this.target;
                    // get() may return null, and then the case does nothing.
                    io.bidmachine.media3.exoplayer.upstream.d_2 meterHolder = (io.bidmachine.media3.exoplayer.upstream.d_2) listener.a.get();
                    if (meterHolder != null) {
                        int networkType = listener.c.b();
                        io.bidmachine.media3.exoplayer.upstream.e meter = meterHolder.a;
                        synchronized (meter) {
                            int previousType = meter.n;
                            // Proceeds only if the stored type n is 0 or flag e is set, and also
                            // the type differs or o is unset. Example: n=0 with new type 2
                            // proceeds, while n=2 with e false is skipped.
                            if ((previousType == 0 || meter.e) && (previousType != networkType || meter.o == null)) {
                                meter.n = networkType;
                                // For types 0, 1 and 8, the new type is stored in n and the
                                // country lookup and counter reset are skipped.
                                if (networkType != 1 && networkType != 0 && networkType != 8) {
                                    // Done only while o is unset. The network country ISO from
                                    // TelephonyManager is used when the context and service exist
                                    // and the ISO is non-empty; otherwise the default locale's
                                    // country is used. Both pass through CountryCodes.normalize.
                                    if (meter.o == null) {
                                        Context context = meter.a;
                                        String countryCode;
                                        TelephonyManager telephonyManager;
                                        String networkCountryIso;
                                        if (context != null
                                                && (telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                                                != null
                                                && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                            countryCode = CountryCodes.normalize(networkCountryIso);
                                        } else {
                                            countryCode = CountryCodes.normalize(Locale.getDefault().getCountry());
                                        }
                                        meter.o = countryCode;
                                    }
                                    meter.l = meter.a(networkType);
                                    meter.d.getClass();
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    // b receives the elapsed milliseconds since h only when g > 0,
                                    // otherwise 0. Example: h=1000, now=4500 and g=3 give 3500. h
                                    // then becomes now and i, k and j are zeroed.
                                    meter.b(meter.g > 0 ? (int) (elapsedRealtime - meter.h) : 0, meter.i, meter.l);
                                    meter.h = elapsedRealtime;
                                    meter.i = 0L;
                                    meter.k = 0L;
                                    meter.j = 0L;
                                    io.bidmachine.media3.exoplayer.upstream.p_2 percentile = meter.f;
                                    // Clears the samples and resets c to -1 and d and e to 0, so
                                    // the percentile structure restarts from empty.
                                    percentile.a.clear();
                                    percentile.c = -1;
                                    percentile.d = 0;
                                    percentile.e = 0;
                                }
                            }
                        }
                    }
                    return;
                }
            case 13:
                {
                    // The context comes from holder.d and the receiver from e_3. Android throws
                    // IllegalArgumentException if that receiver is not registered.
                    com.google.android.exoplayer2.video.spherical.a_2 holder = (com.google.android.exoplayer2.video.spherical.a_2) this.target;
                    ((Context) holder.d).unregisterReceiver((io.bidmachine.media3.exoplayer.a_2) holder.e_3);
                    return;
                }
            case 14:
                {
                    io.bidmachine.media3.exoplayer.a_2 receiver = (io.bidmachine.media3.exoplayer.a_2) this.target;
                    // M(3, false) is called only while receiver.c.c is true.
                    if (receiver.c.c) {
                        receiver.a.b.M(3, false);
                    }
                    return;
                }
            case 15:
                {
                    r_2 player = (r_2) this.target;
                    AudioSessionState sessionState = player.F;
                    Context context = player.e;
                    // A new session id from the object returned by c_2.s(context) is stored in
                    // sessionState and also posted in a c_2 (code 25) to the handler, so that
                    // follow-up runs on the handler instead of here.
                    Integer sessionId = (Integer) (sessionState.sessionId = io.bidmachine.media3.common.audio.c_2.s(context)
                            .generateAudioSessionId());
                    ((io.bidmachine.media3.common.util.q_2) sessionState.handler)
                            .c(new io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c_2(25, sessionState, sessionId));
                    return;
                }
            case 16:
                deliverPlayerMessage();
                return;
            case 17:
                {
                    io.bidmachine.media3.exoplayer.analytics.f collector = (io.bidmachine.media3.exoplayer.analytics.f) this.target;
                    // Sends event 1028 with e(3) for the current u(), then calls d() on g.
                    collector.z(collector.u(), 1028, new io.bidmachine.media3.exoplayer.analytics.e(3));
                    collector.g.d();
                    return;
                }
            case 18:
                {
                    io.bidmachine.media3.exoplayer.audio.r_2 sink = (io.bidmachine.media3.exoplayer.audio.r_2) this.target;
                    // Threshold check: h0=300000 sets P0 and resets h0 to 0, while 299999 does
                    // nothing. After a reset, h0 must reach the threshold again.
                    if (sink.h0 >= 300000L) {
                        ((io.bidmachine.media3.exoplayer.audio.t_2) sink.r.c).P0 = true;
                        sink.h0 = 0L;
                    }
                    return;
                }
            case 19:
                ((io.bidmachine.media3.exoplayer.hls.e) this.target).u();
                return;
            case 20:
                countDown();
                return;
            case 21:
                {
                    io.bidmachine.media3.exoplayer.video.spherical.i_2 sphericalView = (io.bidmachine.media3.exoplayer.video.spherical.i_2) this.target;
                    Surface surface = sphericalView.i;
                    if (surface != null) {
                        // Listeners receive J(null) only if a Surface exists, and they get it
                        // before the texture and surface are released.
                        for (io.bidmachine.media3.exoplayer.o_2 listener : (CopyOnWriteArrayList<io.bidmachine.media3.exoplayer.o_2>) sphericalView.b) {
                            listener.b.J(null);
                        }
                    }
                    SurfaceTexture surfaceTexture = sphericalView.h;
                    if (surfaceTexture != null) {
                        surfaceTexture.release();
                    }
                    if (surface != null) {
                        surface.release();
                    }
                    // Nulling both fields means a second run finds nothing to release and does
                    // nothing.
                    sphericalView.h = null;
                    sphericalView.i = null;
                    return;
                }
            case 22:
                ((io.bidmachine.media3.ui.d_2) this.target).d(false);
                return;
            case 23:
                ((io.bidmachine.media3.ui.q_2) this.target).o();
                return;
            case 24:
                ((a0_2) this.target).invalidate();
                return;
            case 25:
                {
                    // Clearing FLAG_KEEP_SCREEN_ON lets the display turn off normally.
                    Activity activity = (VideoPlayerActivity) this.target;
                    try {
                        // A failure here is passed to a_2.i instead of leaving run().
                        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    } catch (Exception e) {
                        io.bidmachine.core.a_2.i(e);
                    }
                    return;
                }
            case 26:
                ((io.bidmachine.util.network.e) this.target)
                        .a(true, null,
                        new io.bidmachine.util.network.a_2(new TimeoutException("NetworkRequest timeout reached")));
                return;
            case 27:
                runDelegatedWork();
                return;
            case 28:
                com.chartboost.sdk.impl.d_2.a((com.chartboost.sdk.impl.d_2) this.target);
                return;
            // Reached by every code not listed, negative ones included, so the target must then be
            // a qc_2.
            default:
                qc_2.a((qc_2) this.target);
                return;
        }
    }
}
