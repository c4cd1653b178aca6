/*
 * A coroutine frame for HttpRequestClient.send. On resume it records the value, flags the label
 * and calls send again with this frame.
 */
package com.moloco.sdk.acm.http;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendContinuation extends ContinuationImpl {

    public int label;
    public final HttpRequestClient owner;
    public Object result;

    public SendContinuation(HttpRequestClient owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null arguments are not read on resumption; the flagged label makes send continue
        // from this frame.
        Object outcome = this.owner.send(null, null, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
