/*
 * Holds the arguments for one call to WebViewComposables.renderAdContent so Compose can run it
 * later as a two-argument lambda. invoke casts its first argument to Composer and passes every
 * stored value in the same order as the constructor. It then adds the fixed value 385 as the last
 * argument and returns Unit. The WebView, state, callbacks, layout values, slot and flow are
 * captured once, so each invoke renders the same inputs.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.webkit.WebView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import app.coroutines2.Flow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import functions.ValueCallback;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdContentSlot;

import kotlin.Unit;

public final class WebViewAdContent implements Function2 {
    public final WebView webView;
    public final int index;
    public final MutableState state;
    public final Function1 content;
    public final Function0 onClick;
    public final Function0 onLoad;
    public final Modifier modifier;
    public final long fontSize;
    public final ValueCallback onError;
    public final AdContentSlot slot;
    public final float padding;
    public final boolean autoplay;
    public final Flow flow;
    
    /**
     * All fields are final and set only here, so a new instance is needed to render with different
     * callbacks, layout values or slot.
     */
    public WebViewAdContent(WebView webView, int index, MutableState state, Function1 content, Function0 onClick, Function0 onLoad, Modifier modifier, long fontSize, ValueCallback onError, AdContentSlot slot, float padding, boolean autoplay, Flow flow, int i) {
        this.webView = webView;
        this.index = index;
        this.state = state;
        this.content = content;
        this.onClick = onClick;
        this.onLoad = onLoad;
        this.modifier = modifier;
        this.fontSize = fontSize;
        this.onError = onError;
        this.slot = slot;
        this.padding = padding;
        this.autoplay = autoplay;
        this.flow = flow;
    }
    
    @Override
    public final Object invoke(Object $composer, Object $changed) {
        WebViewComposables.renderAdContent(
            webView,
            index,
            state,
            content,
            onClick,
            onLoad,
            modifier,
            fontSize,
            onError,
            slot,
            padding,
            autoplay,
            flow,
            (Composer) $composer,
            385
        );
        return Unit.INSTANCE;
    }
}
