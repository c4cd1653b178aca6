/*
 * Checks StorageInfo's value semantics. It also checks how a context holding a single element
 * behaves for fold, get, minusKey and plus, matched by key.
 */
package com.moloco.sdk.internal.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineName;

import org.junit.Test;

public class UtilsTest {
    @Test
    public void storageInfoValue() {
        StorageInfo info = new StorageInfo(1L, 2L);
        assertEquals(info, new StorageInfo(1L, 2L));
        assertNotEquals(info, new StorageInfo(1L, 3L));
        // The expected hash is Long.hashCode(1) × 31 + Long.hashCode(2) = 31 + 2 = 33.
        assertEquals(33, info.hashCode());
        assertEquals("StorageInfo(availableBytes=1, totalBytes=2)", info.toString());
    }

    @Test
    public void oneElementCoroutineContext() {
        CoroutineContextElement element = new CoroutineContextElement(CoroutineContextElementKey.INSTANCE);
        CoroutineName name = new CoroutineName("bid");
        // fold applies the operation once, to the initial value and the single element.
        assertEquals("start+" + element, element.fold("start", (acc, e) -> acc + "+" + e));
        assertSame(element, element.get(CoroutineContextElementKey.INSTANCE));
        assertNull(element.get(CoroutineName.Key));
        // Removing the element's own key leaves the empty context, while removing any other key
        // returns the element unchanged.
        assertSame(EmptyCoroutineContext.INSTANCE, element.minusKey(CoroutineContextElementKey.INSTANCE));
        assertSame(element, element.minusKey(CoroutineName.Key));
        assertSame(element, element.plus(EmptyCoroutineContext.INSTANCE));
        CoroutineContext both = element.plus(name);
        assertSame(element, both.get(CoroutineContextElementKey.INSTANCE));
        assertSame(name, both.get(CoroutineName.Key));
        // Removing the element's key from the pair leaves the name object itself, not a wrapper
        // around it.
        assertSame(name, both.minusKey(CoroutineContextElementKey.INSTANCE));
    }
}
