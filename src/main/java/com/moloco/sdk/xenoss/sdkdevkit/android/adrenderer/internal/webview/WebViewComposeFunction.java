package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.app.Activity;
import android.webkit.WebView;

import androidx.compose.runtime.Composer;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdContentSlot;

import functions.Action;
import functions.ComposableBlock;
import functions.UnaryLambda;
import functions.ViewBuilder;

import kotlin.Unit;

public final class WebViewComposeFunction implements ComposableBlock {
    public final Activity activity;
    public final WebView webView;
    public final int slotFlags;
    public final UnaryLambda content;
    public final Action onClick;
    public final ViewBuilder viewBuilder;
    public final AdContentSlot slot;
    public final Action onLoad;
    
    /**
     * The trailing int is not stored or used.
     */
    public WebViewComposeFunction(Activity activity, WebView webView, int slotFlags, UnaryLambda content, Action onClick, ViewBuilder viewBuilder, AdContentSlot slot, Action onLoad, int i) {
        this.activity = activity;
        this.webView = webView;
        this.slotFlags = slotFlags;
        this.content = content;
        this.onClick = onClick;
        this.viewBuilder = viewBuilder;
        this.slot = slot;
        this.onLoad = onLoad;
    }
    
    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // $changed is ignored. The same constant flags are passed on every call, so all arguments
        // are forwarded exactly as captured at construction.
        WebViewComposables.render(
            activity,
            webView,
            slotFlags,
            content,
            onClick,
            viewBuilder,
            slot,
            onLoad,
            (Composer) $composer,
            12582913
        );
        return Unit.INSTANCE;
    }
}
