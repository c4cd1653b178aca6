/*
 * An IlrdProvider backed by LevelPlay impression data. start registers a
 * LevelPlayImpressionListener and records the outcome in revenueFlow, which begins at
 * ProviderNotStarted. getState and getEventSource return read-only views built lazily once by
 * LevelPlayProviderSupplier.
 */
package com.moloco.sdk.internal.ilrd.provider;

import android.content.Context;

import app.coroutines2.g1_2;
import app.coroutines2.k1_2;
import app.coroutines2.l1_2;
import app.coroutines2.v1_2;
import app.coroutines2.x1_2;

import com.moloco.sdk.internal.ilrd.IlrdProvider;
import com.moloco.sdk.internal.ilrd.ProviderFailed;
import com.moloco.sdk.internal.ilrd.ProviderNotStarted;
import com.moloco.sdk.internal.ilrd.ProviderStarted;
import com.unity3d.mediation.LevelPlay;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.Unit;

public final class LevelPlayRevenueProvider implements IlrdProvider {

    public final Context context;
    public final x1_2 revenueFlow;
    public final k1_2 revenueChannel;
    public final Lazy stateLazy;
    public final Lazy sourceLazy;

    public LevelPlayRevenueProvider(Context context, la.a_2 logger) {
        this.context = context;
        this.stateLazy = LazyKt.lazy(new LevelPlayProviderSupplier(this, 0));
        this.sourceLazy = LazyKt.lazy(new LevelPlayProviderSupplier(this, 1));
        this.revenueFlow = l1_2.c(ProviderNotStarted.INSTANCE);
        this.revenueChannel = l1_2.b(0, 0, 7);
    }

    // Registers an impression listener when the LevelPlay classes are present; returns Unit or a failure result.
    public static Object subscribeToLevelPlay() {
        Unit unit = Unit.INSTANCE;
        Object outcome;
        try {
            // Looking up both classes by name first makes an absent LevelPlay library throw
            // ClassNotFoundException here. The catch turns that into a failure before LevelPlay is
            // called.
            Class.forName("com.unity3d.mediation.LevelPlay");
            Class.forName("com.unity3d.mediation.impression.LevelPlayImpressionData");
            // Each successful call registers a new listener instance.
            LevelPlay.addImpressionDataListener(new LevelPlayImpressionListener());
            outcome = unit;
        } catch (Throwable th) {
            // Any throwable from the lookups or the registration becomes a failure value.
            outcome = new Result.Failure(th);
        }
        Throwable error = Result.a(outcome);
        return error == null ? unit : new Result.Failure(error);
    }

    @Override
    public final g1_2 getEventSource() {
        return (g1_2) this.sourceLazy.getValue();
    }

    @Override
    public final int getSourceId() {
        // Source id 2 distinguishes this provider; the AppLovin provider returns 1.
        return 2;
    }

    @Override
    public final v1_2 getState() {
        return (v1_2) this.stateLazy.getValue();
    }

    @Override
    public final synchronized Object start() {
        Object outcome = subscribeToLevelPlay();
        Throwable error = Result.a(outcome);
        if (error != null) {
            // On failure, a ProviderFailed built from the error's toString text is passed to
            // revenueFlow.
            this.revenueFlow.k(null, new ProviderFailed(error.toString()));
        }
        // Any outcome that is not a Result.Failure, which here means Unit, passes ProviderStarted
        // to revenueFlow.
        if (!(outcome instanceof Result.Failure)) {
            this.revenueFlow.k(null, ProviderStarted.INSTANCE);
        }
        return outcome;
    }
}
