/*
 * Resume point for the owner's prepareAssets, keeping an AdPayload, an AdLoadCallback and a value
 * across suspension. invokeSuspend saves the result, sets label's top bit and re-enters
 * prepareAssets with null arguments, 0L and this object, then returns the suspended marker
 * unchanged or the value wrapped in kotlin.Result.
 */
package com.moloco.sdk.internal.publisher.nativead;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.moloco.sdk.internal.ortb.model.AdPayload;
import com.moloco.sdk.internal.publisher.AdLoadCallback;

public final class PrepareAssetsContinuation extends ContinuationImpl {
    public AdPayload bidResponse;
    public AdLoadCallback adUnit;
    public final NativeAssetsLoader owner;
    public Object result;
    public int label;
    public Object value;

    public PrepareAssetsContinuation(NativeAssetsLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object prepared = this.owner.prepareAssets(null, null, null, 0L, this);
        return prepared == CoroutineSingletons.COROUTINE_SUSPENDED ? prepared : new kotlin.Result(prepared);
    }
}
