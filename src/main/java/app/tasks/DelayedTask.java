/*
 * Runnable that carries one of six timed actions, chosen by the type tag set in its constructors,
 * along with a target, a time value and an argument. run copies the four final fields into locals
 * and dispatches on the tag: tag 0 sleeps and then submits to a scheduler, tag 4 runs an action
 * and schedules this same runnable again, and the other tags pass the time value into calls on the
 * target. The tag-specific constructors fix which object goes in which field, so the casts in run
 * depend on the constructor and the tag matching.
 */
package app.tasks;

import com.adjust.sdk.AdjustFactory;
import com.adjust.sdk.scheduler.SingleThreadCachedScheduler;
import com.google.android.gms.ads.internal.client.zzdx;
import com.google.android.gms.internal.ads.ak0;
import com.google.android.gms.internal.ads.by1;
import com.google.android.gms.internal.ads.cu0;
import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.ads.gq1;
import com.google.android.gms.internal.ads.gx0;
import com.google.android.gms.internal.ads.kz1;
import com.google.android.gms.internal.ads.mt0;
import com.google.android.gms.internal.ads.mx0;
import com.google.android.gms.internal.ads.nz1;
import com.google.android.gms.internal.ads.q90;
import com.google.android.gms.internal.ads.r01;
import com.google.android.gms.internal.ads.xa_2;
import com.google.android.gms.internal.measurement.fd;
import com.google.android.gms.internal.measurement.zc_2;

import e5.d3_2;
import e5.l1_2;
import e5.s2_2;
import e5.v2_2;

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import t6.c0;
import t6.j0_2;
import t6.t0_2;
import t6.v0_2;
import t6.z0;

public final class DelayedTask implements Runnable {
    public final Object target;
    public final long time;
    public final Object argument;
    public final int type;
    @Override // java.lang.Runnable
    public final void run() {
        String responseId;
        int type = this.type;
        long time = this.time;
        Object argument = this.argument;
        Object target = this.target;
        switch (type) {
            case 0:
                try {
                    Thread.sleep(time);
                } catch (InterruptedException e) {
                    // An interrupt only logs and cuts the wait short; the runnable is still
                    // submitted, and the interrupt flag stays cleared because sleep clears it when
                    // it throws.
                    AdjustFactory.getLogger().warn("Sleep delay exception: %s", e.getMessage());
                }
                ((SingleThreadCachedScheduler) target).submit((Runnable) argument);
                return;
            case 1:
                g1_2 listener = (g1_2) argument;
                by1 player = listener.b.b;
                nz1 analytics = player.t;
                kz1 eventTime = analytics.o();
                analytics.k(eventTime, 26, new r01(eventTime, target, time));
                // Listeners are notified only if target is still the player's P value; otherwise
                // only the analytics event is recorded.
                if (player.P == target) {
                    ak0 listeners = player.o;
                    listeners.i(26, gq1.d);
                    listeners.j();
                    return;
                }
                return;
            case 2:
                xa_2 request = (xa_2) target;
                request.zzx().a(time, (String) argument);
                request.zzx().b(request.toString());
                return;
            case 3:
                gx0 loader = (gx0) target;
                mt0 reporter = loader.r;
                if (reporter != null) {
                    zzdx info = (zzdx) argument;
                    mx0 details = loader.t;
                    // responseId stays null unless the info object is a q90.
                    if (info instanceof q90) {
                        responseId = ((q90) info).e;
                    } else {
                        responseId = null;
                    }
                    reporter.l("paa", "pano_ts", this.time, loader.e.zzd, loader.q(), responseId, details, loader.f());
                    return;
                }
                return;
            case 4:
                ((zc_2) argument).run();
                v0_2 executor = (v0_2) target;
                executor.getClass();
                z0 task = new z0(Executors.callable(this, null));
                // time is read in minutes here: for example, time 15 schedules the next run 15
                // minutes after this one.
                t0_2 future = new t0_2(task, executor.c.schedule(task, time, TimeUnit.MINUTES));
                future.addListener(new zc_2(future, 1), c0.INSTANCE);
                return;
            default:
                v2_2 screens = (v2_2) target;
                screens.K1((s2_2) argument, false, time);
                screens.g = null;
                d3_2 serviceClient = ((l1_2) screens.b).k();
                serviceClient.zzg();
                serviceClient.D1();
                serviceClient.O1(new j0_2(serviceClient, null));
                return;
        }
    }

    /**
     * Generic constructor used for tags 0 and 3 among others; the caller must pair type with
     * target and argument objects that match the casts in run.
     */
    public DelayedTask(int type, long time, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.time = time;
        this.argument = argument;
    }

    public DelayedTask(v2_2 screens, s2_2 screen, long time) {
        this.type = 5;
        this.argument = screen;
        this.time = time;
        // A null screens fails here at construction instead of later inside run.
        Objects.requireNonNull(screens);
        this.target = screens;
    }

    public DelayedTask(g1_2 listener, Object output, long time) {
        this.type = 1;
        this.argument = listener;
        // target holds the output object and argument holds the listener, the reverse of the
        // parameter order.
        this.target = output;
        this.time = time;
    }

    public DelayedTask(xa_2 request, String str, long time) {
        this.type = 2;
        this.argument = str;
        this.time = time;
        this.target = request;
    }

    public DelayedTask(fd source, zc_2 action, v0_2 executor, long time) {
        this.type = 4;
        this.argument = action;
        this.target = executor;
        this.time = time;
    }
}
