/*
 * Resume point for the owner's loadText. invokeSuspend saves the result, sets label's sign bit and
 * calls loadText with null arguments and this continuation, returning the suspended marker as is
 * or wrapping any other value in kotlin.Result.
 */
package com.moloco.sdk.internal.publisher.nativead;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadTextContinuation extends ContinuationImpl {
    public final NativeAssetsLoader owner;
    public Object result;
    public int label;

    public LoadTextContinuation(NativeAssetsLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object loaded = this.owner.loadText(null, null, null, this);
        return loaded == CoroutineSingletons.COROUTINE_SUSPENDED ? loaded : new kotlin.Result(loaded);
    }
}
