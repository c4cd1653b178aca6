/*
 * Receives a list of action sequences as the argument to invoke, substitutes fallback when that
 * argument is null, and starts the sequences through EventScheduler.startSequence with the stored
 * context and extras.
 */
package io.bidmachine.rendering.internal.event;

import io.bidmachine.rendering.model.SnapshotsConstants;

import java.util.List;

import kotlin.Unit;

public final class SequenceContinuation implements ob.e {
    public final EventScheduler dispatcher;
    public final SnapshotsConstants context;
    public final List fallback;
    public final List extras;

    public SequenceContinuation(EventScheduler dispatcher, SnapshotsConstants context, List fallback, List extras) {
        this.dispatcher = dispatcher;
        this.context = context;
        this.fallback = fallback;
        this.extras = extras;
    }

    @Override
    public final Object invoke(Object obj) {
        List sequences = (List) obj;
        if (sequences == null) {
            sequences = fallback;
        }
        // Nothing waits on the started sequences, because startSequence schedules them with
        // EmptyCompletion.
        EventScheduler.startSequence(dispatcher, context, sequences, extras);
        return Unit.INSTANCE;
    }
}
