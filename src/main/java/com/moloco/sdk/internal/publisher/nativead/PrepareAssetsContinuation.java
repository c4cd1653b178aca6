package com.moloco.sdk.internal.publisher.nativead;

import fb.c_2;

import com.moloco.sdk.internal.ortb.model.AdPayload;
import com.moloco.sdk.internal.publisher.AdLoadCallback;

public final class PrepareAssetsContinuation extends c_2 {
    public AdPayload bidResponse;
    public AdLoadCallback adUnit;
    public final NativeAssetsLoader owner;
    public Object result;
    public int label;
    public Object value;

    public PrepareAssetsContinuation(NativeAssetsLoader owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object prepared = this.owner.prepareAssets(null, null, null, 0L, this);
        // The suspension marker is returned as is; any finished value is wrapped in kotlin.Result
        // for the caller.
        return prepared == eb.a_2.COROUTINE_SUSPENDED ? prepared : new kotlin.Result(prepared);
    }
}
