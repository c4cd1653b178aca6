/*
 * Resume point for NativeAssetsLoader.loadImage, with fields that keep a MetricEvent, an
 * AdLoadCallback and a value across suspension. invokeSuspend stores the result, marks label's top
 * bit and calls loadImage again with this object.
 */
package com.moloco.sdk.internal.publisher.nativead;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.moloco.sdk.acm.MetricEvent;
import com.moloco.sdk.internal.publisher.AdLoadCallback;

public final class LoadImageContinuation extends ContinuationImpl {
    public MetricEvent adInfo;
    public AdLoadCallback adUnit;
    public final NativeAssetsLoader owner;
    public Object result;
    public int label;
    public Object value;

    public LoadImageContinuation(NativeAssetsLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object loaded = NativeAssetsLoader.loadImage(this.owner, null, null, null, this);
        // A suspended marker is passed up unchanged; any other value is boxed in kotlin.Result
        // before it is returned.
        return loaded == CoroutineSingletons.COROUTINE_SUSPENDED ? loaded : new kotlin.Result(loaded);
    }
}
