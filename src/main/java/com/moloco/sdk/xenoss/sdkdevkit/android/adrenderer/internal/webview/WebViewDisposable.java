package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * The disposable of the WebView host: on dispose the WebView leaves the frame that held it, so it
 * can be hosted again.
 */
public final class WebViewDisposable {
    public final WebView webView;

    public WebViewDisposable(WebView webView) {
        this.webView = webView;
    }

    public final void dispose() {
        if (this.webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) this.webView.getParent()).removeView(this.webView);
        }
    }
}
