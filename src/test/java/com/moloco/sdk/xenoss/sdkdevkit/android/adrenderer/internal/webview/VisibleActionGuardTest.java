/*
 * Checks that each of the four guard kinds runs its action only while the visibility flow holds
 * true, and returns Unit either way.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlowKt;

import org.junit.Test;

public class VisibleActionGuardTest {
    @Test
    public void runsTheActionOnlyWhileVisible() {
        AtomicInteger runs = new AtomicInteger();
        Function0 action = runs::incrementAndGet;
        for (int kind = 0; kind < 4; kind++) {
            assertEquals(Unit.INSTANCE, new VisibleActionGuard(StateFlowKt.MutableStateFlow(true), action, kind).invoke());
            assertEquals(Unit.INSTANCE, new VisibleActionGuard(StateFlowKt.MutableStateFlow(false), action, kind).invoke());
        }
        // The count is four: one run for each kind's visible guard and none for the hidden ones.
        assertEquals(4, runs.get());
    }
}
