/*
 * Supplies the two callbacks WebViewComposer keeps for a WebView. Kind 0 wraps the WebView in a
 * new FrameLayout, and every other kind returns a WebViewDisposable for the same WebView.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function1;

// Kind 0 builds the AndroidView host for the WebView; any other kind creates the DisposableEffect result.
public final class WebViewHostLambda implements Function1 {
    public final int kind;
    public final WebView webView;

    public WebViewHostLambda(WebView webView, int kind) {
        this.kind = kind;
        this.webView = webView;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                {
                    Context context = (Context) o;
                    ViewGroup group = new FrameLayout(context);
                    WebView webView = this.webView;
                    // The background is made transparent and the view forced visible each time a
                    // host is built, which overrides any earlier hidden state.
                    webView.setBackgroundColor(Color.TRANSPARENT);
                    webView.setVisibility(View.VISIBLE);
                    // Android throws IllegalStateException from addView if the WebView still has
                    // another parent, so it must be detached before a new host is built.
                    group.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    return group;
                }
            default:
                {
                    return new WebViewDisposable(this.webView);
                }
        }
    }
}
