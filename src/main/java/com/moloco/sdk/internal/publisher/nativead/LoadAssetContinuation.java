package com.moloco.sdk.internal.publisher.nativead;

import fb.c_2;

public final class LoadAssetContinuation extends c_2 {
    public final NativeAssetsLoader owner;
    public Object result;
    public int label;

    public LoadAssetContinuation(NativeAssetsLoader owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The sign bit is set first, and the result is returned unwrapped.
        return this.owner.loadAsset(null, 0L, this);
    }
}
