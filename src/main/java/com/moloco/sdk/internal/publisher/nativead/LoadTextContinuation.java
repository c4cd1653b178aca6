package com.moloco.sdk.internal.publisher.nativead;

import fb.c_2;

public final class LoadTextContinuation extends c_2 {
    public final NativeAssetsLoader owner;
    public Object result;
    public int label;

    public LoadTextContinuation(NativeAssetsLoader owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object loaded = this.owner.loadText(null, null, null, this);
        // The suspension marker passes through; otherwise the text result is wrapped.
        return loaded == eb.a_2.COROUTINE_SUSPENDED ? loaded : new kotlin.Result(loaded);
    }
}
