/*
 * Draws a single AdViewState in a Compose composition, choosing what to draw from the state's
 * runtime type. Empty and no-content states draw nothing. A decoration state hands its Decoration
 * to DecorationRenderer, and a web-view render state hosts a view through AndroidView. The eight
 * values captured at construction feed only the web-view branch, where they are passed on to a
 * remembered WebViewSlot. invoke unboxes the generic lambda arguments and forwards them to render.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.webkit.WebView;

import androidx.compose.foundation.layout.FillModifier;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import kotlinx.coroutines.flow.StateFlow;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRendererOptions;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.DecorationAdState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.EmptyAdState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.NoContentAdState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.WebViewRenderState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.DecorationRenderer;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.Decoration;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import lambdas.ScopeLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class AdStateContent implements Function3 {
    /**
     * Every field is set once in the constructor and never reassigned. render compares each field
     * with composer.changed to decide whether the remembered WebViewSlot must be rebuilt.
     */
    public final ScopeLambda $renderScope;
    public final AdRendererOptions $adState;
    public final int $height;
    public final Function1 $onClick;
    public final Function0 $onError;
    public final Function0 $onLoad;
    public final StateFlow $stateSource;
    public final WebView $webView;

    public AdStateContent(ScopeLambda renderScope, WebView webView, int height, StateFlow stateSource, Function1 onClick, AdRendererOptions adState, Function0 onLoad, Function0 onError) {
        this.$renderScope = renderScope;
        this.$webView = webView;
        this.$height = height;
        this.$stateSource = stateSource;
        this.$onClick = onClick;
        this.$onLoad = onLoad;
        this.$onError = onError;
        this.$adState = adState;
    }

    @Override
    public final Object invoke(Object state, Object composer, Object changed) {
        // changed arrives boxed as a Number, and intValue recovers the bit flags that render
        // tests.
        return render((AdViewState) state, (Composer) composer, ((Number) changed).intValue());
    }

    public final Object render(AdViewState adViewState, Composer composer, int changed) {
        int dirty;
        // When the caller set neither bit 2 nor bit 4, the state's change status is unknown, so
        // the composer is asked. It ORs in 4 if the state changed and 2 if it did not.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(adViewState) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Skipping needs bits 2 and 16 set and bit 1 clear. With changed 16 and an unchanged
        // state, dirty is 18 and 18 & 19 is 18, so a skipping composer redraws nothing. With
        // changed 0, dirty is 2, which always draws.
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Function3 groupOperation = ComposerKt.a;
        // Empty and no-content states draw nothing of their own: each branch only makes its paired
        // composer calls and returns Unit.
        if (adViewState instanceof EmptyAdState) {
            composer.A(1828522999);
            composer.J();
            return Unit.INSTANCE;
        }
        if (adViewState instanceof NoContentAdState) {
            composer.A(1828585495);
            composer.J();
            return Unit.INSTANCE;
        }
        if (adViewState instanceof DecorationAdState) {
            composer.A(-1880673267);
            Decoration decoration = ((DecorationAdState) adViewState).decoration;
            FillModifier fillModifier = SizeKt.c;
            Modifier.Companion.b.then(fillModifier);
            // The decoration is the only input taken from adViewState here, and none of the
            // captured fields play a part in this branch.
            DecorationRenderer.render(decoration, null, null, fillModifier, composer, 3504, 0);
            composer.J();
            return Unit.INSTANCE;
        }
        if (adViewState instanceof WebViewRenderState) {
            composer.A(-1880663763);
            composer.A(-1880662328);
            // A new WebViewSlot is forced if any of the eight captured fields differs from the
            // previous composition. The single | (rather than ||) makes every changed call run on
            // each pass, so all eight values are recorded.
            boolean inputsChanged = composer.changed(this.$renderScope) | composer.changed(this.$webView) | composer.changed(this.$height) | composer.changed(this.$stateSource) | composer.changed(this.$onClick) | composer.changed(this.$onLoad) | composer.changed(this.$onError) | composer.changed(this.$adState);
            Object factory = composer.rememberedValue();
            // On the first composition nothing is remembered yet, so a factory is built even when
            // no input changed. Otherwise the remembered one is reused, and AndroidView keeps the
            // same factory instance.
            if (inputsChanged || factory == Composer.Companion.getEmpty()) {
                // The WebViewRenderState instance is used only to choose this branch, and none of
                // its contents reach WebViewSlot.
                factory = new WebViewSlot(this.$renderScope, this.$webView, this.$height, this.$stateSource, this.$onClick, this.$adState, this.$onLoad, this.$onError);
                composer.updateRememberedValue(factory);
            }
            Function1 viewFactory = (Function1) factory;
            composer.J();
            // AndroidView calls this factory with a Context to create the hosted view.
            AndroidView_androidKt.AndroidView(viewFactory, null, null, composer, 0, 6);
            composer.J();
            return Unit.INSTANCE;
        }
        if (adViewState != null) {
            composer.A(-1880678788);
            composer.J();
            io.bidmachine.ads.networks.adaptiverendering.f.b();
            return null;
        }
        // Only a null state reaches this last branch, which draws nothing.
        composer.A(1829836035);
        composer.J();
        return Unit.INSTANCE;
    }
}
