/*
 * Turns action sequences and single actions into lists of EventTask and hands each list, with an
 * ExecutionMode and a completion callback, to an EventScheduledTask, which is passed to c0.E along
 * with the shared scope and a dispatcher. startSequence wraps each sequence in a type-0 task, and
 * scheduleEach wraps each action in a type-4 task; both end in schedule. EventTask calls back into
 * schedule and scheduleEach, so one scheduler instance carries a sequence through all of its
 * phases.
 */
package io.bidmachine.rendering.internal.event;

import com.moloco.sdk.internal.ilrd.EventScheduledTask;
import com.moloco.sdk.internal.services.init.ScheduledLaunchTask;

import io.bidmachine.ads.networks.adaptiverendering.ValueHolder;
import io.bidmachine.rendering.internal.DispatcherProvider;
import io.bidmachine.rendering.internal.groups.GroupRegistry;
import io.bidmachine.rendering.internal.state.StateScope;
import io.bidmachine.rendering.model.ActionModel;
import io.bidmachine.rendering.model.ActionSequence;
import io.bidmachine.rendering.model.ExecutionMode;
import io.bidmachine.rendering.model.SnapshotsConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import zb.a0_2;
import zb.c0;

public final class EventScheduler {
    public final Map attributes;
    public final GroupRegistry groups;
    public final a0_2 scope;
    public final String name;
    public final ValueHolder adaptiveRenderer;
    public final DispatcherProvider dispatchers;

    public EventScheduler(String name, GroupRegistry groups, ValueHolder adaptiveRenderer, StateScope scope, DispatcherProvider dispatchers, Map map) {
        this.name = name;
        this.groups = groups;
        this.adaptiveRenderer = adaptiveRenderer;
        this.scope = scope;
        this.dispatchers = dispatchers;
        this.attributes = map;
    }

    /**
     * Builds one type-0 EventTask per sequence, all sharing context and extras, and schedules them
     * in Sequence mode with EmptyCompletion. Every element must be an ActionSequence, or the
     * loop's cast fails.
     */
    public static final void startSequence(EventScheduler scheduler, SnapshotsConstants context, List sequences, List extras) {
        // The initial capacity is the list size, or 10 when the argument is not a Collection.
        ArrayList tasks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sequences, 10));
        for (ActionSequence sequence : (List<ActionSequence>) sequences) {
            tasks.add(new EventTask(scheduler, sequence, context, extras, 0));
        }
        scheduler.schedule(ExecutionMode.Sequence, tasks, EmptyCompletion.INSTANCE);
    }

    public final void launch(SnapshotsConstants context, Object params, List entries) {
        // launch uses the primary dispatcher, while schedule uses the secondary one.
        zb.w_2 coroutineDispatcher = dispatchers.primary();
        ScheduledLaunchTask scheduledTask = new ScheduledLaunchTask(this, context, params, entries, null, 4);
        c0.E(scope, coroutineDispatcher, null, scheduledTask, 2);
    }

    public final void schedule(ExecutionMode eventType, List tasks, ob.a_2 callback) {
        zb.w_2 coroutineDispatcher = dispatchers.secondary();
        EventScheduledTask scheduledTask = new EventScheduledTask(tasks, eventType, callback, this, null);
        c0.E(scope, coroutineDispatcher, null, scheduledTask, 2);
    }

    /**
     * Each ActionModel becomes a type-4 task sharing the same context and entries, and the whole
     * list then runs under eventType with the one callback.
     */
    public final void scheduleEach(List payloads, ExecutionMode eventType, SnapshotsConstants context, List entries, ob.a_2 callback) {
        ArrayList tasks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(payloads, 10));
        for (ActionModel payload : (List<ActionModel>) payloads) {
            tasks.add(new EventTask(this, context, payload, entries));
        }
        schedule(eventType, tasks, callback);
    }
}
