/*
 * A coroutine context element whose key is supplied at construction; it can be added to or looked
 * up in a coroutine context, with get, minusKey and plus delegated to static helpers.
 */
package com.moloco.sdk.internal.utils;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CoroutineContextElement implements CoroutineContext.Element
{
    /**
     * Identity in a context comes from this key, which getKey returns.
     */
    public final CoroutineContextElementKey key;

    public CoroutineContextElement(final CoroutineContextElementKey key) {
        this.key = key;
    }

    @Override
    public final Object fold(final Object initial, final Function2 operation) {
        // A single element folds by applying operation once to initial and itself.
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext.Element get(final CoroutineContext.Key elementKey) {
        return io.bidmachine.util.conversion.a_2.s(this, elementKey);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return this.key;
    }

    @Override
    public final CoroutineContext minusKey(final CoroutineContext.Key elementKey) {
        return io.bidmachine.util.conversion.a_2.v(this, elementKey);
    }

    @Override
    public final CoroutineContext plus(final CoroutineContext context) {
        return io.bidmachine.util.conversion.a_2.w(this, context);
    }
}
