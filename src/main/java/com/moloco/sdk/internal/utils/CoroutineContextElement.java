package com.moloco.sdk.internal.utils;

import db.f;
import db.h;

import ob.g;

public final class CoroutineContextElement implements f
{
    public final CoroutineContextElementKey key;

    public CoroutineContextElement(final CoroutineContextElementKey key) {
        this.key = key;
    }

    /**
     * This object is a single element, so fold runs operation exactly once, on initial and this.
     * getKey returns the key given to the constructor.
     */
    @Override
    public final Object fold(final Object initial, final g operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final f get(final db.g elementKey) {
        return io.bidmachine.util.conversion.a_2.s(this, elementKey);
    }

    @Override
    public final db.g getKey() {
        return this.key;
    }

    @Override
    public final h minusKey(final db.g elementKey) {
        return io.bidmachine.util.conversion.a_2.v(this, elementKey);
    }

    @Override
    public final h plus(final h context) {
        return io.bidmachine.util.conversion.a_2.w(this, context);
    }
}
