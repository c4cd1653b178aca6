/*
 * Saves the state of a suspended EventService.sendEvent call and resumes it: when the awaited work
 * completes, invokeSuspend stores the outcome and calls sendEvent again with this object.
 */
package com.moloco.sdk.internal.services.events;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Suspended state of EventService.sendEvent. */
public final class SendEventContinuation extends ContinuationImpl {
    public String L$0;
    public int label;
    public Object result;
    public final EventService this$0;

    public SendEventContinuation(final EventService this$0, final ContinuationImpl completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit flags label as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendEvent(0L, null, null, this);
    }
}
