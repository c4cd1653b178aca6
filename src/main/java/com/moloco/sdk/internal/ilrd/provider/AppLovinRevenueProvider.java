/*
 * An IlrdProvider backed by AppLovin's communicator. start subscribes to the "max_revenue_events"
 * topic and records the outcome in revenueFlow, which begins at ProviderNotStarted. getState and
 * getEventSource return read-only views over revenueFlow and revenueChannel, each built lazily
 * once by AppLovinProviderSupplier.
 */
package com.moloco.sdk.internal.ilrd.provider;

import android.content.Context;

import app.coroutines2.g1_2;
import app.coroutines2.k1_2;
import app.coroutines2.l1_2;
import app.coroutines2.v1_2;
import app.coroutines2.x1_2;

import com.applovin.communicator.AppLovinCommunicator;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.moloco.sdk.internal.ilrd.IlrdProvider;
import com.moloco.sdk.internal.ilrd.ProviderFailed;
import com.moloco.sdk.internal.ilrd.ProviderNotStarted;
import com.moloco.sdk.internal.ilrd.ProviderStarted;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.Unit;

public final class AppLovinRevenueProvider implements IlrdProvider {

    public final Context context;
    public final la.a_2 logger;
    public final x1_2 revenueFlow;
    public final k1_2 revenueChannel;
    public final Lazy stateLazy;
    public final Lazy sourceLazy;

    public AppLovinRevenueProvider(Context context, la.a_2 logger) {
        this.context = context;
        this.logger = logger;
        // The suppliers read revenueFlow and revenueChannel only when invoked, which happens after
        // the constructor has assigned them.
        this.stateLazy = LazyKt.lazy(new AppLovinProviderSupplier(this, 0));
        this.sourceLazy = LazyKt.lazy(new AppLovinProviderSupplier(this, 1));
        this.revenueFlow = l1_2.c(ProviderNotStarted.INSTANCE);
        this.revenueChannel = l1_2.b(0, 0, 7);
    }

    @Override
    public final g1_2 getEventSource() {
        return (g1_2) this.sourceLazy.getValue();
    }

    @Override
    public final int getSourceId() {
        // Source id 1 distinguishes this provider; the LevelPlay provider returns 2.
        return 1;
    }

    @Override
    public final v1_2 getState() {
        return (v1_2) this.stateLazy.getValue();
    }

    // Subscribes to AppLovin's revenue events; returns Unit or a failure result.
    public final Object subscribeToCommunicator() {
        Object instance;
        try {
            // Reading the static field loads AppLovinCommunicatorMessage.
            int messageConstant = AppLovinCommunicatorMessage.b;
            try {
                // The no-argument lookup is tried first. If it throws, the lookup that takes the
                // Android context is used instead.
                instance = AppLovinCommunicator.getInstance();
            } catch (Throwable noInstance) {
                instance = AppLovinCommunicator.getInstance(this.context);
            }
        } catch (Throwable th) {
            // Any throwable, including a missing AppLovin class, becomes a failure value instead
            // of propagating.
            instance = new Result.Failure(th);
        }
        Throwable error = Result.a(instance);
        if (error == null) {
            ((AppLovinCommunicator) instance).subscribe(new AppLovinRevenueSubscriber(this), "max_revenue_events");
            return Unit.INSTANCE;
        }
        return new Result.Failure(error);
    }

    @Override
    public final synchronized Object start() {
        Object outcome = subscribeToCommunicator();
        Throwable error = Result.a(outcome);
        if (error != null) {
            // On failure, a ProviderFailed carrying the error's toString text is passed to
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
