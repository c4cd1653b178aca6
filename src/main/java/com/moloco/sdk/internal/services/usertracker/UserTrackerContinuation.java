/*
 * Resumes UserTracker.getTrackingInfo after a suspension: two untyped slots and label keep its
 * progress, and invokeSuspend stores the result, flags label with its sign bit and calls
 * getTrackingInfo with this object.
 */
package com.moloco.sdk.internal.services.usertracker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Suspended state of UserTracker.getTrackingInfo. */
public final class UserTrackerContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public int label;
    public Object result;
    public final UserTracker this$0;

    public UserTrackerContinuation(final UserTracker this$0, final ContinuationImpl completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getTrackingInfo(this);
    }
}
