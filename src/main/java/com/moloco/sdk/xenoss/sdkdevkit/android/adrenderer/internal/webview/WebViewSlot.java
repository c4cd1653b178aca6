/*
 * Creates the view an AndroidView shows. Given a Context, invoke asks the ViewBuilder for a view
 * built from the stored WebView, index, visibility, content and slot, with a padding of
 * WebViewComposables.defaultSize. The two constructors differ only in the order of the click and
 * slot parameters, and they set mode 0 or 1. Mode 0 wraps onLoad in a visibility guard, passes
 * onClick unchanged and passes false last. Mode 1 puts a guarded onClick in the load position and
 * onLoad wrapped in WebViewClickable2 in the click position, and passes true last.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import androidx.compose.ui.unit.Dp;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import functions.ViewBuilder;

import callbacks.WebViewClickable2;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdContentSlot;

public final class WebViewSlot implements Function1 {
    public final ViewBuilder viewBuilder;
    public final WebView webView;
    public final int index;
    public final StateFlow visibility;
    public final Function1 content;
    public final AdContentSlot slot;
    public final Function0 onClick;
    public final Function0 onLoad;
    
    public final int mode;
    
    /**
     * This overload and the next take the same types; only the order of onClick and slot picks the
     * mode, so swapping those arguments at a call site switches the behavior.
     */
    public WebViewSlot(ViewBuilder viewBuilder, WebView webView, int index, StateFlow visibility, Function1 content, Function0 onClick, AdContentSlot slot, Function0 onLoad) {
        this.viewBuilder = viewBuilder;
        this.webView = webView;
        this.index = index;
        this.visibility = visibility;
        this.content = content;
        this.onClick = onClick;
        this.slot = slot;
        this.onLoad = onLoad;
        mode = 0;
    }
    
    public WebViewSlot(ViewBuilder viewBuilder, WebView webView, int index, StateFlow visibility, Function1 content, AdContentSlot slot, Function0 onClick, Function0 onLoad) {
        this.viewBuilder = viewBuilder;
        this.webView = webView;
        this.index = index;
        this.visibility = visibility;
        this.content = content;
        this.slot = slot;
        this.onClick = onClick;
        this.onLoad = onLoad;
        mode = 1;
    }
    
    @Override
    public final Object invoke(Object o) {
        switch (mode) {
            case 0: {
                Context it = (Context) o;
                
                // The builder's result is cast to View and throws ClassCastException if it returns
                // anything else. Here the guarded onLoad fills the sixth argument and onClick the
                // seventh.
                return (View) viewBuilder.create(
                    it,
                    webView,
                    index,
                    visibility,
                    content,
                    new VisibleActionGuard(visibility, onLoad, 2),
                    onClick,
                    slot,
                    new Dp(WebViewComposables.defaultSize),
                    false
                );
            }
            default: {
                Context it = (Context) o;
                
                // In this mode the guarded onClick fills the sixth argument, which
                // WebViewComposeView treats as the load callback, and the wrapped onLoad fills the
                // seventh.
                return (View) viewBuilder.create(
                    it,
                    webView,
                    index,
                    visibility,
                    content,
                    new VisibleActionGuard(visibility, onClick, 3),
                    new WebViewClickable2(onLoad, 20),
                    slot,
                    new Dp(WebViewComposables.defaultSize),
                    true
                );
            }
        }
    }
}
