package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import flow.MutableStateHolder;
import flow.StateHolderImpl;

import functions.Action;

import kotlin.Unit;

// Runs the wrapped action only while the visibility state is true.
public final class VisibleActionGuard implements Action {
    public final int kind;
    public final MutableStateHolder visibility;
    public final Action action;

    public VisibleActionGuard(MutableStateHolder visibility, Action action, int kind) {
        this.kind = kind;
        this.visibility = visibility;
        this.action = action;
    }

    /**
     * Every kind does the same thing. The wrapped action runs only if visibility is currently
     * true, and Unit is always returned. A null visibility value would throw on unboxing.
     */
    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Action action = this.action;
        MutableStateHolder visibility = this.visibility;
        switch (kind) {
            case 0:
                if ((Boolean) ((StateHolderImpl) visibility).getValue()) {
                    action.invoke();
                }
                return unit;
            case 1:
                if ((Boolean) ((StateHolderImpl) visibility).getValue()) {
                    action.invoke();
                }
                return unit;
            case 2:
                if ((Boolean) ((StateHolderImpl) visibility).getValue()) {
                    action.invoke();
                }
                return unit;
            default:
                {
                    float size = WebViewComposables.defaultSize;
                    if ((Boolean) ((StateHolderImpl) visibility).getValue()) {
                        action.invoke();
                    }
                    return unit;
                }
        }
    }
}
