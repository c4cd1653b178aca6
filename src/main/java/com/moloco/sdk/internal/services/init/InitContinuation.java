/*
 * Keeps the working values of InitRequestFactory.buildRequest while it is suspended: the factory,
 * two untyped objects, a MetricsRecorder, a TimerEvent, an AppInfo and a DeviceInfo. invokeSuspend
 * records the result, flags label as resumed by setting its sign bit, and re-enters buildRequest
 * with this object.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.TimerEvent;
import com.moloco.sdk.acm.recorder.MetricsRecorder;
import com.moloco.sdk.internal.services.AppInfo;
import com.moloco.sdk.internal.services.DeviceInfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Suspended state of InitRequestFactory.buildRequest. */
public final class InitContinuation extends ContinuationImpl {
    public InitRequestFactory L$0;
    public Object L$1;
    public Object L$2;
    public MetricsRecorder L$3;
    public TimerEvent L$4;
    public AppInfo L$5;
    public DeviceInfo L$6;
    public int label;
    public Object result;
    public final InitRequestFactory this$0;

    public InitContinuation(final InitRequestFactory this$0, final ContinuationImpl completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildRequest(null, null, null, this);
    }
}
