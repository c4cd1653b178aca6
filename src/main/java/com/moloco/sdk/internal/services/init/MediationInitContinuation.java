/*
 * Holds the state of InitService.initialize while it is suspended: a String, the MediationInfo, a
 * MetricsRecorder and the InitService. It resumes initialize by storing the result, setting
 * label's sign bit and passing itself back in.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.recorder.MetricsRecorder;
import com.moloco.sdk.publisher.MediationInfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Suspended state of InitService.initialize. */
public final class MediationInitContinuation extends ContinuationImpl {
    public String L$0;
    public MediationInfo L$1;
    public MetricsRecorder L$2;
    public InitService L$3;
    public int label;
    public Object result;
    public final InitService this$0;

    public MediationInitContinuation(final InitService this$0, final ContinuationImpl completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.initialize(null, null, null, this);
    }
}
