/*
 * Resume point for NativeAssetsLoader.loadVideo, keeping adUnit and value across suspension.
 * invokeSuspend saves the result, sets the top bit of label and re-enters loadVideo, returning the
 * suspended marker unchanged or a kotlin.Result holding the value.
 */
package com.moloco.sdk.internal.publisher.nativead;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadVideoContinuation extends ContinuationImpl {
    public Object adUnit;
    public final NativeAssetsLoader owner;
    public Object result;
    public int label;
    public Object value;

    public LoadVideoContinuation(NativeAssetsLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object loaded = NativeAssetsLoader.loadVideo(this.owner, null, null, null, this);
        return loaded == CoroutineSingletons.COROUTINE_SUSPENDED ? loaded : new kotlin.Result(loaded);
    }
}
