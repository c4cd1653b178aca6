/*
 * Checks two ways of hosting an AdWebView. The first is a container frame that reports touches and
 * drops the web view when detached from the window. The second is a lambda: kind 0 builds a
 * transparent frame around the web view, and kind 1 returns a disposable that detaches it again.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdWebView;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class WebViewContainerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void frameReportsTouchesAndFreesTheWebViewOnDetach() {
        AdWebView webView = new AdWebView(context);
        WebViewContainer container = new WebViewContainer(context, webView);
        container.addView(webView);
        // The counter is shared state that earlier touches may have raised, so the test reads it
        // before and after.
        int before = DetectTouchUtils.touchCount("com.moloco");
        // A down event at (1, 1) with zero timestamps and no meta state raises the count by
        // exactly one.
        container.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(before + 1, DetectTouchUtils.touchCount("com.moloco"));

        container.onDetachedFromWindow();
        assertNull(webView.getParent());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void hostLambdaBuildsTheFrameAndItsDisposableFreesTheWebView() {
        AdWebView webView = new AdWebView(context);
        // The view is hidden first so the later check shows that hosting makes it visible.
        webView.setVisibility(View.GONE);
        FrameLayout frame = (FrameLayout) new WebViewHostLambda(webView, 0).invoke(context);
        assertSame(frame, webView.getParent());
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(Color.TRANSPARENT, Shadows.shadowOf(webView).getBackgroundColor());

        // Kind 1 is invoked with null and still returns the disposable.
        WebViewDisposable disposable = (WebViewDisposable) new WebViewHostLambda(webView, 1).invoke(null);
        disposable.dispose();
        assertNull(webView.getParent());
        // After dispose, the same web view can be hosted in a new frame again.
        assertTrue(new WebViewHostLambda(webView, 0).invoke(context) instanceof FrameLayout);
    }
}
