/*
 * Resume point for NativeAssetsLoader.loadAsset. invokeSuspend records the incoming result, sets
 * the top bit of label and re-enters loadAsset on owner with null, 0L and this continuation.
 */
package com.moloco.sdk.internal.publisher.nativead;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadAssetContinuation extends ContinuationImpl {
    public final NativeAssetsLoader owner;
    public Object result;
    public int label;

    public LoadAssetContinuation(NativeAssetsLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadAsset(null, 0L, this);
    }
}
