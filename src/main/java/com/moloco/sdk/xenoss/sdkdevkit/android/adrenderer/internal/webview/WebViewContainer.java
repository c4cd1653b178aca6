/*
 * A FrameLayout that holds an AdWebView. When the container leaves its window, it removes the web
 * view from whichever ViewGroup is its parent at that moment. It also reports every touch event to
 * DetectTouchUtils before normal dispatch.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdWebView;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

public final class WebViewContainer extends FrameLayout {
    public final AdWebView webView;

    public WebViewContainer(Context context, AdWebView webView) {
        super(context);
        this.webView = webView;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detach the web view from whatever parent still holds it
        View webView = this.webView;
        ViewParent parent = webView.getParent();
        ViewGroup group;
        // A null parent fails the instanceof test, as does a parent that isn't a ViewGroup; in
        // both cases the web view is left where it is. Android refuses to add a view that still
        // has a parent, so removing it here lets the view be added again elsewhere.
        if (parent instanceof ViewGroup) {
            group = (ViewGroup) parent;
        } else {
            group = null;
        }
        if (group != null) {
            group.removeView(webView);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touch reporting for brand-safety analytics
        DetectTouchUtils.viewOnTouch("com.moloco", this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
