/*
 * Captures an activity, WebView, slot flags, content, click and load callbacks, view builder and
 * slot, so Compose can later run WebViewComposables.render as a two-argument lambda. invoke casts
 * its first argument to Composer, passes the stored values in constructor order and adds the fixed
 * value 12582913. It returns Unit.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.app.Activity;
import android.webkit.WebView;

import androidx.compose.runtime.Composer;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdContentSlot;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import functions.ViewBuilder;

import kotlin.Unit;

public final class WebViewComposeFunction implements Function2 {
    public final Activity activity;
    public final WebView webView;
    public final int slotFlags;
    public final Function1 content;
    public final Function0 onClick;
    public final ViewBuilder viewBuilder;
    public final AdContentSlot slot;
    public final Function0 onLoad;
    
    public WebViewComposeFunction(Activity activity, WebView webView, int slotFlags, Function1 content, Function0 onClick, ViewBuilder viewBuilder, AdContentSlot slot, Function0 onLoad, int i) {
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
