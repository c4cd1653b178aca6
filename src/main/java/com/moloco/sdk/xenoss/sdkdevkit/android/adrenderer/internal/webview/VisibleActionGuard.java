/*
 * Gates a callback on a Boolean StateFlow. Each invoke reads the flow's current value once, calls
 * the stored action only if it is true, and returns Unit whether or not the action ran.
 * WebViewSlot builds these with kind 2 or 3 around its load or click callback.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

// Runs the wrapped action only while the visibility state is true.
public final class VisibleActionGuard implements Function0 {
    public final int kind;
    public final StateFlow visibility;
    public final Function0 action;

    public VisibleActionGuard(StateFlow visibility, Function0 action, int kind) {
        this.kind = kind;
        this.visibility = visibility;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Function0 action = this.action;
        StateFlow visibility = this.visibility;
        // Every case, including unknown kinds, takes the same path. The unboxing cast throws
        // NullPointerException if the flow holds null instead of a Boolean.
        switch (kind) {
            case 0:
                if ((Boolean) visibility.getValue()) {
                    action.invoke();
                }
                return unit;
            case 1:
                if ((Boolean) visibility.getValue()) {
                    action.invoke();
                }
                return unit;
            case 2:
                if ((Boolean) visibility.getValue()) {
                    action.invoke();
                }
                return unit;
            default:
                {
                    if ((Boolean) visibility.getValue()) {
                        action.invoke();
                    }
                    return unit;
                }
        }
    }
}
