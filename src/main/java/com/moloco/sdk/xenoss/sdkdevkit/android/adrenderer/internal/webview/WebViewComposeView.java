package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.content.Context;
import android.webkit.WebView;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.unit.Dp;

import flow.MutableStateHolder;

import functions.Action;
import functions.ComposableBlock;
import functions.UnaryLambda;
import functions.ViewBuilder;

import com.velvorix.race.R;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdContentSlot;

public final class WebViewComposeView implements ViewBuilder {
    public final long fontSize;
    public final ComposableBlock content;
    
    public WebViewComposeView(long fontSize, ComposableBlock content) {
        this.fontSize = fontSize;
        this.content = content;
    }
    
    @Override
    public final Object create(Context context, Object webView, Integer index, Object visibility, Object content2, Action onLoad, Object onClick, Object slot, Object padding, Object autoplay) {
        WebView wv = (WebView) webView;
        int idx = index;
        MutableStateHolder vis = (MutableStateHolder) visibility;
        UnaryLambda c = (UnaryLambda) content2;
        Action onL = onLoad;
        Action onC = (Action) onClick;
        AdContentSlot s = (AdContentSlot) slot;
        Dp p = (Dp) padding;
        boolean auto = (Boolean) autoplay;
        
        ComposeView view = new ComposeView(context);
        // Every view built here gets the same id, so two of them in one hierarchy would share it
        // and a lookup by id would find only one.
        view.setId(R.id.moloco_fullscreen_ad_view_id);
        // fontSize and content come from this builder, not from the call arguments. Everything
        // else is passed through per call.
        view.setContent(ComposableLambdaKt.c(553564605, new WebViewAdContent2(wv, vis, idx, c, onL, onC, fontSize, content, s, p, auto, 1), true));
        return view;
    }
}
