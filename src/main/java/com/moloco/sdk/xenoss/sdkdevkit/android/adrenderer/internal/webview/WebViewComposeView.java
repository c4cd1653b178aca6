/*
 * Builds the ComposeView that shows a web-view ad. create casts its ten untyped arguments to
 * concrete types and gives the view a fixed resource id. It then sets the view's content to a
 * composable lambda wrapping WebViewAdContent2. That lambda receives those values plus this
 * object's fontSize and content.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.content.Context;
import android.webkit.WebView;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.unit.Dp;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import functions.ViewBuilder;

import com.velvorix.race.R;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdContentSlot;

public final class WebViewComposeView implements ViewBuilder {
    public final long fontSize;
    public final Function2 content;
    
    public WebViewComposeView(long fontSize, Function2 content) {
        this.fontSize = fontSize;
        this.content = content;
    }
    
    @Override
    public final Object create(Context context, Object webView, Integer index, Object visibility, Object content2, Function0 onLoad, Object onClick, Object slot, Object padding, Object autoplay) {
        WebView wv = (WebView) webView;
        // Unboxing index and autoplay throws NullPointerException if either is null; each cast
        // throws ClassCastException if the caller passes a different type.
        int idx = index;
        StateFlow vis = (StateFlow) visibility;
        Function1 c = (Function1) content2;
        Function0 onL = onLoad;
        Function0 onC = (Function0) onClick;
        AdContentSlot s = (AdContentSlot) slot;
        Dp p = (Dp) padding;
        boolean auto = (Boolean) autoplay;
        
        ComposeView view = new ComposeView(context);
        // Every view created here gets this same id.
        view.setId(R.id.moloco_fullscreen_ad_view_id);
        // WebViewAdContent2 takes the visibility before the index, the reverse of create's
        // parameter order, and the load callback before the click callback; the captured values
        // are fixed when the view is built.
        view.setContent(ComposableLambdaKt.c(553564605, new WebViewAdContent2(wv, vis, idx, c, onL, onC, fontSize, content, s, p, auto, 1), true));
        return view;
    }
}
