/*
 * Holds the arguments for one call to WebViewComposables.renderWithState so Compose can run it
 * later as a two-argument lambda. Along with the activity, WebView, flags, content, click
 * callback, view builder and slot, it carries the AdRenderState plus load, error and dismiss
 * callbacks. invoke casts its first argument to Composer and passes the stored values in
 * constructor order. It then adds the fixed value 24577 and returns Unit.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.app.Activity;
import android.webkit.WebView;

import androidx.compose.runtime.Composer;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdRenderState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdContentSlot;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import functions.ValueCallback;
import functions.ViewBuilder;

import kotlin.Unit;

public final class WebViewContent implements Function2 {
    public final Activity activity;
    public final AdRenderState renderState;
    public final WebView webView;
    public final int flags;
    public final Function1 content;
    public final Function0 onClick;
    public final ViewBuilder viewBuilder;
    public final AdContentSlot slot;
    public final ValueCallback onLoad;
    public final ValueCallback onError;
    public final Function0 onDismiss;
    
    /**
     * Every field is final and set only here, so each invoke renders the same state, WebView and
     * callbacks.
     */
    public WebViewContent(Activity activity, AdRenderState renderState, WebView webView, int flags, Function1 content, Function0 onClick, ViewBuilder viewBuilder, AdContentSlot slot, ValueCallback onLoad, ValueCallback onError, Function0 onDismiss, int i) {
        this.activity = activity;
        this.renderState = renderState;
        this.webView = webView;
        this.flags = flags;
        this.content = content;
        this.onClick = onClick;
        this.viewBuilder = viewBuilder;
        this.slot = slot;
        this.onLoad = onLoad;
        this.onError = onError;
        this.onDismiss = onDismiss;
    }
    
    @Override
    public final Object invoke(Object $composer, Object $changed) {
        WebViewComposables.renderWithState(
            activity,
            renderState,
            webView,
            flags,
            content,
            onClick,
            viewBuilder,
            slot,
            onLoad,
            onError,
            onDismiss,
            (Composer) $composer,
            24577
        );
        return Unit.INSTANCE;
    }
}
