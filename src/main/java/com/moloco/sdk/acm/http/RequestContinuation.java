/*
 * A coroutine frame for HttpRequestClient.request. When resumed, it stores the incoming value and
 * calls back into request with itself. The fields gateway, request and label are public so the
 * suspending method can save and restore its progress across suspensions.
 */
package com.moloco.sdk.acm.http;

import java.io.Serializable;

import ka.v_2;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestContinuation extends ContinuationImpl {

    public HttpRequestClient gateway;
    public int label;
    public final HttpRequestClient owner;
    public v_2 request;
    public Object result;

    public RequestContinuation(HttpRequestClient owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells the re-entered method that it is resuming with this frame
        // rather than starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        Serializable outcome = this.owner.request(0L, null, null, this);
        // A suspended marker passes through unchanged. Any other value is wrapped in a Result for
        // the caller.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
