/*
 * One coroutine class runs three unrelated jobs, chosen by classId, which each constructor fixes.
 * Job 0 reports a loaded native ad to its callback. Job 1 looks up past process exits and sends
 * the first matching ANR to AnrTracker. Job 2 finds a rendering element by id and schedules it
 * after a delay. invoke builds a fresh copy through create, then runs invokeSuspend on that copy.
 * $adUnit, $asset and $field hold each job's three inputs under shared names, so their types
 * depend on classId.
 */
package com.moloco.sdk.internal.publisher.nativead;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;

import com.moloco.sdk.internal.ortb.model.AdPayload;
import com.moloco.sdk.internal.ortb.model.Bid;
import com.moloco.sdk.internal.publisher.AdLoadCallback;
import com.moloco.sdk.internal.publisher.AdLoadCallbackImpl;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.MolocoAdKt;
import com.unity3d.player.ApiCompat;

import fb.i_2;

import io.bidmachine.AnrTracker;
import io.bidmachine.AnrTracker$reportHistoricalAnrs$1$invokeSuspend$lambda$3$$inlined$sortedBy$1;
import io.bidmachine.rendering.internal.Schedulable;
import io.bidmachine.rendering.internal.controller.RenderingController;
import io.bidmachine.rendering.internal.controller.ScheduleTask;
import io.bidmachine.rendering.utils.TaskRunner;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;

import ob.g;

import za.p_2;

import zb.a0_2;

public final class NativeAdCoroutine extends i_2 implements g {
    /**
     * 0 = ad loaded, 1 = ANR report, 2 = schedule; every switch in the class branches on it.
     */
    public final int classId;
    public final Object $adUnit;
    public final Object $asset;
    /**
     * Load time for job 0, the lower time bound for job 1, the delay for job 2.
     */
    public final long $field;
    /**
     * Holds the callback in job 0 and the scope passed to create in jobs 1 and 2.
     */
    public Object receiver;

    /**
     * Job 0: the callback goes into receiver, so create must copy it from there.
     */
    public NativeAdCoroutine(AdLoadCallback callback, NativeAssetsLoader loader, Bid bid, long time, db.d_2 completion) {
        super(2, completion);
        this.classId = 0;
        this.receiver = callback;
        this.$adUnit = loader;
        this.$asset = bid;
        this.$field = time;
    }

    /**
     * Job 1: receiver is left unset here and is filled by create.
     */
    public NativeAdCoroutine(ActivityManager activityManager, Context context, long timestamp, db.d_2 completion) {
        super(2, completion);
        this.classId = 1;
        this.$adUnit = activityManager;
        this.$asset = context;
        this.$field = timestamp;
    }

    @Override // ob.g
    public final Object invoke(Object scope, Object completion) {
        switch (this.classId) {
            case 0:
                return ((NativeAdCoroutine) create((a0_2) scope, (db.d_2) completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((NativeAdCoroutine) create((a0_2) scope, (db.d_2) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((NativeAdCoroutine) create((a0_2) scope, (db.d_2) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final db.d_2 create(Object value, db.d_2 completion) {
        switch (this.classId) {
            case 0:
                return new NativeAdCoroutine((AdLoadCallback) this.receiver, (NativeAssetsLoader) this.$adUnit, (Bid) this.$asset, this.$field, completion);
            case 1:
                NativeAdCoroutine anrCoroutine = new NativeAdCoroutine((ActivityManager) this.$adUnit, (Context) this.$asset, this.$field, completion);
                anrCoroutine.receiver = value;
                return anrCoroutine;
            default:
                NativeAdCoroutine scheduleCoroutine = new NativeAdCoroutine((RenderingController) this.$adUnit, (String) this.$asset, completion, this.$field);
                scheduleCoroutine.receiver = value;
                return scheduleCoroutine;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.classId) {
            case 0:
                // Rethrows if the resume value is a failure, before any work is done.
                ResultKt.throwOnFailure(result);
                AdLoadCallback callback = (AdLoadCallback) this.receiver;
                NativeAssetsLoader loader = (NativeAssetsLoader) this.$adUnit;
                Bid bid = (Bid) this.$asset;
                long time = this.$field;
                // Price is boxed as a Float for createAdInfo, along with the loader's adUnitId and
                // the bid's sourceName.
                MolocoAd adInfo = MolocoAdKt.createAdInfo(loader.adUnitId, new Float(bid.price), bid.sourceName);
                // The callback must be an AdLoadCallbackImpl or the cast on the next line throws
                // ClassCastException.
                AdPayload payload = bid.ext.payload;
                ((AdLoadCallbackImpl) callback).onAdLoaded(adInfo, time, payload);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                a0_2 anrScope = (a0_2) this.receiver;
                ActivityManager activityManager = (ActivityManager) this.$adUnit;
                Context context = (Context) this.$asset;
                long since = this.$field;
                try {
                    // A null list is skipped and leads to no report.
                    List exitInfos = ApiCompat.getHistoricalProcessExitReasons(activityManager, context.getPackageName());
                    if (exitInfos != null) {
                        // Walks the list returned by p_2.w0 for the exit infos and the comparator,
                        // stopping at the first entry that passes the test below.
                        Iterator it = p_2.w0(exitInfos, new AnrTracker$reportHistoricalAnrs$1$invokeSuspend$lambda$3$$inlined$sortedBy$1<>()).iterator();
                        Object match;
                        while (true) {
                            if (it.hasNext()) {
                                Object next = it.next();
                                ApplicationExitInfo info = (ApplicationExitInfo) next;
                                // Reason 6 is ApplicationExitInfo.REASON_ANR; only ANRs after the given time count.
                                if (info.getReason() == 6 && info.getTimestamp() > since) {
                                    match = next;
                                    break;
                                }
                            } else {
                                match = null;
                                break;
                            }
                        }
                        ApplicationExitInfo applicationExitInfo = (ApplicationExitInfo) match;
                        // Nothing is tracked when no exit qualifies; when one does, its
                        // description, the bound and its timestamp are sent.
                        if (applicationExitInfo != null) {
                            AnrTracker.INSTANCE.trackAnr(applicationExitInfo.getDescription(), since, applicationExitInfo.getTimestamp());
                        }
                    }
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    return Unit.INSTANCE;
                }
            default:
                ResultKt.throwOnFailure(result);
                a0_2 scheduleScope = (a0_2) this.receiver;
                RenderingController controller = (RenderingController) this.$adUnit;
                String id = (String) this.$asset;
                long delay = this.$field;
                // A missing id is reported with the action name "schedule" and nothing is
                // scheduled.
                Object found = controller.findById(id);
                if (found == null) {
                    RenderingController.reportNotFound(controller, "schedule", id);
                } else {
                    Schedulable schedulable = null;
                    try {
                        // Class.cast throws ClassCastException when found is not a Schedulable; it
                        // is caught, so schedulable stays null and a type mismatch is reported
                        // instead.
                        schedulable = Schedulable.class.cast(found);
                    } catch (Throwable unused) {
                    }
                    if (schedulable == null) {
                        RenderingController.reportTypeMismatch(controller, "schedule", id, Schedulable.class.getSimpleName());
                    } else {
                        // The task gets the element, this coroutine's scope and the delay.
                        TaskRunner.run(new ScheduleTask(schedulable, scheduleScope, delay));
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Job 2: the argument order differs from the other constructors, with delay placed after
     * completion.
     */
    public NativeAdCoroutine(RenderingController controller, String id, db.d_2 completion, long delay) {
        super(2, completion);
        this.classId = 2;
        this.$adUnit = controller;
        this.$asset = id;
        this.$field = delay;
    }
}
