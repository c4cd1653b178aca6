/*
 * Carries the state of EventService.trackEvent across a suspension: a long, three EventProto
 * values, a bd.b_2 value and an EventService sit in the J$ and L$ fields, and invokeSuspend
 * resumes trackEvent by passing this object back in.
 */
package com.moloco.sdk.internal.services.events;

import com.moloco.sdk.EventProto;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Suspended state of EventService.trackEvent. */
public final class TrackEventContinuation extends ContinuationImpl {
    public long J$0;
    public EventProto L$0;
    public EventProto L$1;
    public EventProto L$2;
    public bd.b_2 L$3;
    public EventService L$4;
    public int label;
    public Object result;
    public final EventService this$0;

    public TrackEventContinuation(final EventService this$0, final ContinuationImpl completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.trackEvent(0L, null, this);
    }
}
