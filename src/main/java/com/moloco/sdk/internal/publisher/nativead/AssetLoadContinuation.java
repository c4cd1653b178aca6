/*
 * Carries the suspended state of NativeAssetsLoader.loadAssets, with the loader, text and event
 * fields holding values across a suspension. On resume, invokeSuspend stores the result, sets the
 * sign bit of label and calls loadAssets again with this object, passing null and 0L for the other
 * arguments.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.acm.MetricEvent;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AssetLoadContinuation extends ContinuationImpl {
    public NativeAssetsLoader loader;
    public String text;
    public MetricEvent event;
    public final NativeAssetsLoader owner;
    public Object result;
    public int label;

    public AssetLoadContinuation(NativeAssetsLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing keeps the low bits of label and sets only the top bit: label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return NativeAssetsLoader.loadAssets(this.owner, null, 0L, this);
    }
}
