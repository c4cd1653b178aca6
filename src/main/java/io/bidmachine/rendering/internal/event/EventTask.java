/*
 * Executes one step of the event pipeline, chosen by taskType. A type-0 task checks the sequence's
 * groups against GroupRegistry.activeGroups and, on a match, schedules the three phase tasks in
 * Sequence mode. Types 1 to 3 fan the pre-actions, actions and post-actions out as type-4 tasks
 * through EventScheduler.scheduleEach. Any other type runs a single ActionModel against the
 * scheduler's ValueHolder, or against the RenderingController reached through it. Most branches
 * either pass the caller's callback on, wrapped in a SnapshotCall, or call it themselves.
 */
package io.bidmachine.rendering.internal.event;

import ic.b_2;

import io.bidmachine.ads.networks.adaptiverendering.ValueHolder;
import io.bidmachine.DelegatingFunction;
import io.bidmachine.iab.mraid.StringTask;
import io.bidmachine.rendering.internal.controller.ActionControllerJob;
import io.bidmachine.rendering.internal.controller.NamedControllerJob;
import io.bidmachine.rendering.internal.controller.Presenter;
import io.bidmachine.rendering.internal.controller.RenderingController;
import io.bidmachine.rendering.internal.groups.GroupRegistry;
import io.bidmachine.rendering.internal.meanbackground.ActionHolder;
import io.bidmachine.rendering.internal.state.RenderingState;
import io.bidmachine.rendering.model.ActionData;
import io.bidmachine.rendering.model.ActionModel;
import io.bidmachine.rendering.model.ActionSequence;
import io.bidmachine.rendering.model.ExecutionMode;
import io.bidmachine.rendering.model.SnapshotsConstants;
import io.bidmachine.util.DataModel;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import za.p_2;
import za.q_2;

import zb.c0;

public final class EventTask {

    // 0: sequence entry, 1..3: the sequence's action phases, 4: a single action
    public final int taskType;

    /**
     * This scheduler supplies the groups, the ValueHolder and the schedule and scheduleEach calls
     * that the branches below use.
     */
    public final EventScheduler dispatcher;
    /**
     * Holds an ActionSequence for types 0 to 3 and an ActionModel for any other type. execute
     * casts it according to taskType, so a mismatch throws ClassCastException.
     */
    public final Object payload;
    public final SnapshotsConstants context;
    /**
     * Passed unchanged from the sequence task to the phase tasks and then to the action tasks;
     * single actions use it as the list argument for their handlers.
     */
    public final List entries;

    /**
     * Builds a type-4 task for one action; scheduleEach uses this constructor.
     */
    public EventTask(EventScheduler dispatcher, SnapshotsConstants context, ActionModel payload, List entries) {
        this.taskType = 4;
        this.dispatcher = dispatcher;
        this.context = context;
        this.payload = payload;
        this.entries = entries;
    }

    /**
     * Callers should look to callback, not to the return, to learn that the step finished, because
     * most branches hand callback on to later work instead of calling it here.
     */
    public final void execute(b_2 callback) {
        switch (this.taskType) {
            case 0:
            {
                EventScheduler dispatcher = this.dispatcher;
                ActionSequence payload = (ActionSequence) this.payload;
                SnapshotsConstants context = this.context;
                List entries = this.entries;
                GroupRegistry groups = dispatcher.groups;
                List groupNames = payload.groups;
                // The sequence runs when it has no groups, or one of them is "default" or active
                boolean matched;
                // The lock on activeGroups is held for the whole scan, so other code that locks
                // the same set cannot change it between checks of different names. The inner block
                // takes the same monitor again, which Java allows for the thread that already
                // holds it. Example: groups ["promo", "default"] with no active groups skip
                // "promo", then match on "default" and stop.
                synchronized (groups.activeGroups) {
                    matched = groupNames.isEmpty();
                    if (!matched) {
                        Iterator iterator = groupNames.iterator();
                        while (iterator.hasNext()) {
                            String groupName = (String) iterator.next();
                            boolean found;
                            synchronized (groups.activeGroups) {
                                found = groupName.equals("default") || groups.activeGroups.contains(groupName);
                            }
                            if (found) {
                                matched = true;
                                break;
                            }
                        }
                    }
                }
                // Phases 1, 2 and 3 are queued in that order under Sequence mode, and one
                // SnapshotCall wraps the caller's callback for the whole group of phases.
                if (matched) {
                    SnapshotCall phasesCallback = new SnapshotCall(callback, 0);
                    dispatcher.schedule(ExecutionMode.Sequence,
                            q_2.H(new EventTask[]{new EventTask(dispatcher, payload, context, entries, 1),
                                    new EventTask(dispatcher, payload, context, entries, 2),
                                    new EventTask(dispatcher, payload, context, entries, 3)}), phasesCallback);
                } else {
                    // A sequence with no matching group schedules no phases; the caller's callback
                    // is invoked here through a() instead.
                    callback.a();
                }
                return;
            }
            case 1:
            {
                ActionSequence sequence = (ActionSequence) this.payload;
                // Pre-actions always use Parallel mode, whatever sequence.mode says.
                this.dispatcher.scheduleEach(sequence.preActions, ExecutionMode.Parallel, this.context, this.entries,
                        new SnapshotCall(callback, 1));
                return;
            }
            case 2:
            {
                ActionSequence sequence = (ActionSequence) this.payload;
                // Only the main actions follow the sequence's own ExecutionMode.
                this.dispatcher.scheduleEach(sequence.actions, sequence.mode, this.context, this.entries,
                        new SnapshotCall(callback, 2));
                return;
            }
            case 3:
            {
                ActionSequence sequence = (ActionSequence) this.payload;
                // Post-actions, like pre-actions, always use Parallel mode.
                this.dispatcher.scheduleEach(sequence.postActions, ExecutionMode.Parallel, this.context, this.entries,
                        new SnapshotCall(callback, 3));
                return;
            }
            default:
            {
                // Any taskType other than 0 to 3 ends up here and runs a single ActionModel.
                EventScheduler eventScheduler = this.dispatcher;
                SnapshotsConstants snapshotsConstants = this.context;
                ActionModel action = (ActionModel) this.payload;
                List list = this.entries;
                ValueHolder adaptiveRenderer = eventScheduler.adaptiveRenderer;
                // A single completion wraps the callback for this action. Each numbered case below
                // either passes it to the work it starts or invokes it itself.
                SnapshotCall completion = new SnapshotCall(callback, 4);
                int actionType = action.type;
                String target = action.target;
                String value = action.value;
                ActionHolder actionHolder = action.actionHolder;
                // unit starts out non-null. Cases 18 and 19 clear it to mark that no Presenter
                // received the completion.
                Unit unit = Unit.INSTANCE;
                try {
                    // The controller-based cases cast the nested holder's second value to
                    // RenderingController. Any other type there throws ClassCastException, which
                    // the catch below absorbs.
                    ValueHolder inner = (ValueHolder) adaptiveRenderer.second;
                    // Branches on the index that n.g.c returns for action.type, while each handler
                    // still receives the raw type.
                    switch (n.g.c(actionType)) {
                        case 0:
                            // Cases 0 to 6 pass value, target, actionHolder or entries, together
                            // with completion, to a ValueHolder method and leave calling
                            // completion to that method.
                            adaptiveRenderer.setCloseIconVisibility(actionType, snapshotsConstants, value, completion);
                            return;
                        case 1:
                            adaptiveRenderer.openUrlTask(actionType, snapshotsConstants, value, list, completion);
                            return;
                        case 2:
                            adaptiveRenderer.openUrlFromList(actionType, snapshotsConstants, value, list, completion);
                            return;
                        case 3:
                            adaptiveRenderer.dispatchMeanBackground(actionType, snapshotsConstants, actionHolder, completion);
                            return;
                        case 4:
                            adaptiveRenderer.dispatchBackground(actionType, snapshotsConstants, actionHolder, completion);
                            return;
                        case 5:
                            adaptiveRenderer.setUnlockVisibility(actionType, snapshotsConstants, target, list, completion);
                            return;
                        case 6:
                            adaptiveRenderer.setLockVisibility(actionType, snapshotsConstants, target, list, completion);
                            return;
                        case 7:
                        {
                            // Cases 7, 14, 22 and 23 report the action first, then hand a
                            // NamedControllerJob to c0.E with the controller state's scope and
                            // primary dispatcher. They call completion straight after that
                            // hand-off rather than giving it to the job.
                            adaptiveRenderer.reportAction(actionType, snapshotsConstants, new StringTask(target, 26));
                            RenderingController controller = (RenderingController) inner.second;
                            RenderingState state = controller.state;
                            c0.E(state.scope(), state.dispatchers.primary(), null,
                                    new NamedControllerJob(controller, target, null, 2), 2);
                            completion.invoke();
                            return;
                        }
                        case 8:
                        {
                            adaptiveRenderer.reportAction(actionType, snapshotsConstants, new StringTask(target, 28));
                            RenderingController controller = (RenderingController) inner.second;
                            RenderingState state = controller.state;
                            // Unlike case 7, cases 8 and 9 give completion to the
                            // ActionControllerJob and do not call it here, so this action's
                            // completion depends on that job.
                            c0.E(state.scope(), state.dispatchers.primary(), null,
                                    new ActionControllerJob(controller, target, completion, null, actionHolder, completion, 1), 2);
                            return;
                        }
                        case 9:
                        {
                            adaptiveRenderer.reportAction(actionType, snapshotsConstants, new StringTask(target, 19));
                            RenderingController controller = (RenderingController) inner.second;
                            RenderingState state = controller.state;
                            c0.E(state.scope(), state.dispatchers.primary(), null,
                                    new ActionControllerJob(controller, target, completion, null, actionHolder, completion, 0), 2);
                            return;
                        }
                        case 10:
                            // Cases 10 to 17, 24 and 25 likewise leave completion to the
                            // ValueHolder method they call.
                            adaptiveRenderer.setProgress(actionType, snapshotsConstants, target, list, completion);
                            return;
                        case 11:
                            adaptiveRenderer.scheduleEvent(actionType, snapshotsConstants, target, value, completion);
                            return;
                        case 12:
                            adaptiveRenderer.setFullscreenValue(actionType, snapshotsConstants, target, value, completion);
                            return;
                        case 13:
                            adaptiveRenderer.setVisibility(actionType, snapshotsConstants, target, value, list, completion);
                            return;
                        case 14:
                        {
                            adaptiveRenderer.reportAction(actionType, snapshotsConstants, new EventStringTask(target, 2));
                            RenderingController controller = (RenderingController) inner.second;
                            RenderingState state = controller.state;
                            c0.E(state.scope(), state.dispatchers.primary(), null,
                                    new NamedControllerJob(controller, target, null, 3), 2);
                            completion.invoke();
                            return;
                        }
                        case 15:
                            adaptiveRenderer.runNamedTask(actionType, snapshotsConstants, target, value, completion);
                            return;
                        case 16:
                            adaptiveRenderer.setVisibilityFromText(actionType, snapshotsConstants, value, completion);
                            return;
                        case 17:
                            adaptiveRenderer.updateStateGroups(actionType, snapshotsConstants, value, completion);
                            return;
                        case 18:
                        {
                            adaptiveRenderer.reportAction(actionType, snapshotsConstants, null);
                            // With a presenter, completion goes to applyAction. With none, unit is
                            // cleared, so the check below invokes completion directly.
                            Presenter presenter = ((RenderingController) inner.second).presenter;
                            if (presenter != null) {
                                presenter.applyAction(actionHolder, completion);
                            } else {
                                unit = null;
                            }
                            if (unit == null) {
                                completion.invoke();
                            }
                            return;
                        }
                        case 19:
                        {
                            adaptiveRenderer.reportAction(actionType, snapshotsConstants, null);
                            Presenter presenter = ((RenderingController) inner.second).presenter;
                            if (presenter != null) {
                                // Follows the same presenter-or-direct pattern as case 18, but
                                // uses resetAction.
                                presenter.resetAction(actionHolder, completion);
                            } else {
                                unit = null;
                            }
                            if (unit == null) {
                                completion.invoke();
                            }
                            return;
                        }
                        case 20:
                            // This type is not run here. A warning is logged only when a.a_2.a is
                            // set, and completion is invoked either way.
                            if (a.a_2.a) {
                                a.a_2.e("Event", "RequestPermission task must not be executed with other tasks! Check integration!", true);
                            }
                            completion.invoke();
                            return;
                        case 21:
                        {
                            DataModel data = null;
                            Object first;
                            // data becomes the value that p_2.h0 gives for the entries only when
                            // that value is a DataModel. A null list or any other value leaves
                            // data null, and applyData then receives null.
                            if (list != null) {
                                first = p_2.h0(list);
                            } else {
                                first = null;
                            }
                            if (first instanceof DataModel) {
                                data = (DataModel) first;
                            }
                            adaptiveRenderer.reportAction(actionType, snapshotsConstants, new DelegatingFunction(data, 14));
                            // actionData is taken separately from the same list through
                            // ValueHolder.firstModel, independent of data.
                            ActionData actionData = ValueHolder.firstModel(list);
                            Presenter presenter = ((RenderingController) inner.second).presenter;
                            // A missing presenter only skips applyData; completion is still
                            // invoked.
                            if (presenter != null) {
                                presenter.applyData(data, actionData);
                            }
                            completion.invoke();
                            return;
                        }
                        case 22:
                        {
                            adaptiveRenderer.reportAction(actionType, snapshotsConstants, new StringTask(target, 25));
                            RenderingController controller = (RenderingController) inner.second;
                            RenderingState state = controller.state;
                            c0.E(state.scope(), state.dispatchers.primary(), null,
                                    new NamedControllerJob(controller, target, null, 1), 2);
                            completion.invoke();
                            return;
                        }
                        case 23:
                        {
                            adaptiveRenderer.reportAction(actionType, snapshotsConstants, new StringTask(target, 24));
                            RenderingController controller = (RenderingController) inner.second;
                            RenderingState state = controller.state;
                            c0.E(state.scope(), state.dispatchers.primary(), null,
                                    new NamedControllerJob(controller, target, null, 0), 2);
                            completion.invoke();
                            return;
                        }
                        case 24:
                            adaptiveRenderer.setLayoutParams(actionType, snapshotsConstants, target, value, actionHolder, completion);
                            return;
                        case 25:
                            adaptiveRenderer.runTextTask(actionType, snapshotsConstants, target, value, completion);
                            return;
                        default:
                            return;
                    }
                } catch (Throwable th) {
                    // Any throw from a handler, including a failed cast, is passed to a.a_2.j and
                    // completion is then invoked. A throw from completion itself is swallowed.
                    a.a_2.j(th);
                    try {
                        completion.invoke();
                    } catch (Throwable ignored) {
                    }
                    return;
                }
            }
        }
    }

    /**
     * Builds sequence tasks: startSequence passes taskType 0 and the type-0 branch passes 1, 2 and
     * 3. The taskType given here decides which branch execute takes.
     */
    public EventTask(EventScheduler dispatcher, ActionSequence payload, SnapshotsConstants context, List entries, int taskType) {
        this.taskType = taskType;
        this.dispatcher = dispatcher;
        this.payload = payload;
        this.context = context;
        this.entries = entries;
    }
}
