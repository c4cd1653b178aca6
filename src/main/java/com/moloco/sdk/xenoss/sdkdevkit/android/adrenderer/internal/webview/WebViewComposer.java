/*
 * Puts a WebView into a Compose layout. An AndroidView hosts the WebView inside a full-size
 * FrameLayout, an optional ad content slot is composed after it, and an effect keyed on the
 * WebView is registered. Both WebViewHostLambda callbacks are kept in the composer and rebuilt
 * only when the WebView check reports a change or nothing is stored yet. When no argument is
 * marked changed and the composer allows it, the body is skipped. A WebViewRecomposeAction holding
 * the same arguments is then attached to the restart scope.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.webkit.WebView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.WebViewRecomposeAction;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.ComposableContent;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdContentSlot;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdContentSlotRenderer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class WebViewComposer {
    public static final void compose(
            WebView webView,
            Modifier modifier,
            AdContentSlot slot,
            Composer composer,
            int $changed
    ) {
        ComposerImpl $composer = composer.s(-1111633024);
        int $dirty;
        // Each parameter gets two bits in $dirty, used only when the caller left them unset:
        // webView 4 or 2, modifier 32 or 16, slot 256 or 128, chosen by the result of $composer.k
        // on that parameter.
        if (($changed & 6) == 0) {
            $dirty = ($composer.k(webView) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.k(modifier) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.k(slot) ? 256 : 128;
        }
        // 0x93 is 147 and keeps bits 1, 2, 16 and 128. With $changed 0 and every check false,
        // $dirty is 2|16|128 = 146 and the skip test can pass. If only webView's check is true,
        // $dirty is 4|16|128 = 148, which masks to 144, so the body runs.
        if (($dirty & 0x93) == 146 && $composer.b()) {
            $composer.h();
        }
        else {
            Function3 key$iv = ComposerKt.a;
            // The four $composer.A calls in this branch pair with the four $composer.R(false)
            // calls below in nesting order.
            $composer.A(1539491972);
            $composer.A(1539459945);
            boolean invalid$iv = $composer.k(webView);
            Object it$iv = $composer.b0();
            Composer$Companion$Empty$1 companion = Composer.Companion.a;
            // The stored factory is reused unless the webView check returns true or the stored
            // value is the composer's empty marker; then a new kind-0 WebViewHostLambda is built
            // and stored.
            if (invalid$iv || it$iv == companion) {
                it$iv = new WebViewHostLambda(webView, 0);
                $composer.C0(it$iv);
            }
            Function1 factory$iv = (Function1) it$iv;
            $composer.R(false);
            // Only the modifier's bits, $dirty & 0x70, go to the AndroidView call.
            AndroidView_androidKt.a(factory$iv, modifier, null, $composer, $dirty & 0x70, 4);
            $composer.A(1539492737);
            // With a null slot nothing is drawn after the WebView.
            if (slot == null) {
            }
            else {
                ComposableLambdaImpl content$iv = ComposableLambdaKt.b($composer, 1018657295, new ComposableContent(1));
                ((AdContentSlotRenderer) slot).compose(content$iv, $composer, ($dirty & 0x380) >> 0x3 | 0x6);
            }
            $composer.R(false);
            $composer.R(false);
            $composer.A(1539499311);
            invalid$iv = $composer.k(webView);
            it$iv = $composer.b0();
            // The same rule as above builds or reuses the kind-1 WebViewHostLambda that supplies
            // the effect's result.
            if (invalid$iv || it$iv == companion) {
                it$iv = new WebViewHostLambda(webView, 1);
                $composer.C0(it$iv);
            }
            Function1 disposable_2 = (Function1) it$iv;
            $composer.R(false);
            EffectsKt.b(webView, disposable_2, $composer);
        }
        RecomposeScopeImpl end$iv = $composer.T();
        RecomposeScopeImpl recomposeScopeImpl = end$iv;
        if (end$iv != null) {
            // The action captures the original $changed, not $dirty, along with the same WebView,
            // modifier and slot.
            recomposeScopeImpl.d = new WebViewRecomposeAction(webView, modifier, slot, $changed);
        }
    }
}
