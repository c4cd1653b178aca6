/*
 * Builds a VAST renderer from an AdConfig and an optional companion hint. The constructor creates
 * one coroutine scope on the main dispatcher and hands it to both the state store and the
 * rendering object. It also fills an event holder with the config's tracker lists and a new
 * listener registry. Afterwards observeState reads from the state store, both attach overloads go
 * to that registry, and reset touches only the state store. destroy cancels the shared scope
 * before destroying the rendering object.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec;

import android.content.Context;

import flow.ObservableState;
import flow.ReadOnlyState;
import flow.SharedEvents;
import flow.SharedEventsFactory;

import com.google.android.gms.internal.ads.c30;
import com.google.android.gms.internal.ads.s9_2;
import com.google.android.gms.internal.consent_sdk.w_2;
import com.moloco.sdk.internal.services.events.EventsService;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderer;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdBridge;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdConfig;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.RenderParams;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ServiceListenerRegistries;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ServiceListenerRegistry;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.InlineInstallState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastEventTrackers;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.CompanionOptions;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ServiceCall;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.SnapshotCall;

import dispatchers.MainDispatcherHolder;

import scheduling.Scheduler;

import collections.Lists;

import coroutines.CoroutineScopes;
import coroutines.DefaultDispatchers;

import scopes.Scope;

public final class VastRenderer implements VastRenderContract, AdRenderer {
    public final c30 renderer;
    public final Scope scope;
    public final s9_2 stateStore;
    public final w_2 eventState;
    public final SharedEvents flowState;
    public final SharedEvents flowStateCopy;
    public final String name;
    public final RenderParams renderParams;
    public final AdConfig config;
    public final InlineInstallState inlineInstallState;

    public VastRenderer(AdConfig config, CompanionOptions renderHint, int scopeId, Context context, EventsService events, AdBridge bridge, InlineInstallState inlineInstallState) {
        // Set config and inline install state
        this.config = config;
        this.inlineInstallState = inlineInstallState;

        // Coroutine scope for the renderer
        Scheduler defaultScheduler = DefaultDispatchers.DEFAULT;
        // This single scope is the one passed to the state store and to the rendering object
        // below, so cancelling it in destroy reaches both.
        this.scope = CoroutineScopes.create(MainDispatcherHolder.dispatcher);

        // Setup state store
        this.stateStore = new s9_2(scopeId, this.scope);

        // Setup event state
        w_2 eventState = new w_2();
        // The event holder gets the events service plus the impression, click and error tracker
        // lists taken from the config.
        eventState.b = events;
        eventState.c = Lists.copy(config.impressionTrackers);
        eventState.d = Lists.copy(config.clickTrackers);
        eventState.e = Lists.copy(config.errorTrackers);
        // The registry stored here is the object both attach overloads later cast to
        // ServiceListenerRegistry; anything else in this field would make those casts throw
        // ClassCastException.
        eventState.f_2 = ServiceListenerRegistries.create();
        eventState.g = VastEventTrackers.create();
        this.eventState = eventState;

        // Setup flow
        this.flowState = SharedEventsFactory.create(0, 0, 7);
        // Both flow fields refer to the same object, so anything done through one is seen through
        // the other.
        this.flowStateCopy = this.flowState;

        // Set naming and render parameters
        this.name = config.name;
        // RenderParams is built from four config values: the initial delay, option, style and
        // behavior.
        this.renderParams = new RenderParams(config.initialDelay, config.option, config.style, config.behavior);
        
        // Setup renderer
        this.renderer = new c30(
            renderHint != null ? renderHint.model : null,
            renderHint != null ? renderHint.width : null,
            renderHint != null ? renderHint.height : null,
            renderHint != null ? renderHint.label : null,
            this.scope,
            context,
            events,
            bridge,
            null,
            null
        );
    }

    @Override
    public final ObservableState observeState() {
        // The state is returned through a cast to ReadOnlyState, so this throws ClassCastException
        // if the store's field holds some other type.
        return (ReadOnlyState) this.stateStore.e_3;
    }

    @Override
    public final void destroy() {
        // Cancel the scope and destroy the renderer
        CoroutineScopes.cancel(this.scope, null);
        // This runs only after the shared scope is cancelled.
        this.renderer.destroy();
    }

    /**
     * Snapshot calls and service calls both go to the same registry created in the constructor.
     */
    @Override
    public final void attach(SnapshotCall snapshotCall) {
        // Delegate to event state
        ((ServiceListenerRegistry) this.eventState.f_2).attach(snapshotCall);
    }

    @Override
    public final void attach(ServiceCall serviceCall) {
        // Delegate to event state
        ((ServiceListenerRegistry) this.eventState.f_2).attach(serviceCall);
    }

    @Override
    public final void reset() {
        // Reset state store
        this.stateStore.reset();
    }
}
