package com.moloco.sdk.internal.utils;

import kotlin.coroutines.CoroutineContext;

/**
 * The key of CoroutineContextElement; one shared instance, since context lookups compare keys by
 * identity.
 */
public final class CoroutineContextElementKey implements CoroutineContext.Key<CoroutineContextElement> {
    public static final CoroutineContextElementKey INSTANCE = new CoroutineContextElementKey();

    private CoroutineContextElementKey() {
    }
}
