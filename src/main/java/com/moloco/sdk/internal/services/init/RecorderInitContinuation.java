/*
 * Preserves a MetricsRecorder and a TimerEvent across a suspension of
 * InitService.fetchInitResponse; on resumption invokeSuspend saves the result, sets the sign bit
 * of label to mark the re-entry and calls fetchInitResponse again with itself.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.TimerEvent;
import com.moloco.sdk.acm.recorder.MetricsRecorder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Suspended state of InitService.fetchInitResponse. */
public final class RecorderInitContinuation extends ContinuationImpl {
    public MetricsRecorder L$0;
    public TimerEvent L$1;
    public int label;
    public Object result;
    public final InitService this$0;

    public RecorderInitContinuation(final InitService this$0, final ContinuationImpl completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchInitResponse(null, null, this);
    }
}
