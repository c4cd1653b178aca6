/*
 * Composes a web-view ad from its own fields, in one of two modes selected by flags. With flags 0
 * it remembers a ViewTracker, a Flow built from the web view and that tracker, and a MutableState
 * seeded from stateSource. It then sets up a StateSyncEffect on that state and source, and passes
 * all of these with the captured callbacks to WebViewComposables.renderAdContent. Any other flags
 * value builds a flags-0 copy carrying the same fields and hands it to AdTheme.apply, so the
 * themed path reaches renderAdContent through that copy.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.webkit.WebView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.Dp;

import app.coroutines2.Flow;
import coroutines.FlowBuilders;
import kotlinx.coroutines.flow.StateFlow;

import app.media2.MediaCacheCoroutine;

import com.moloco.sdk.service_locator.AppLocator;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRendererOptions;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewTracker;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewTrackerImpl;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.theme.AdTheme;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.StateSyncEffect;

import prefs.PrefsProvider;

import kotlin.Lazy;
import kotlin.Unit;

import lambdas.ContentLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class WebViewAdContent2 implements Function2 {
    /**
     * Every field is set once in the constructor. flags decides which mode invoke runs, and it is
     * the only field the themed copy does not pass through unchanged.
     */
    public final boolean $autoplay;
    public final Function2 $content;
    public final long $delayMillis;
    public final int $flags;
    public final AdRendererOptions $forceVisibility;
    public final Function1 $onClick;
    public final Function0 $onError;
    public final Function0 $onLoad;
    public final Dp $padding;
    public final StateFlow $stateSource;
    public final int $width;
    public final WebView $webView;

    public WebViewAdContent2(WebView webView, StateFlow stateSource, int width, Function1 onClick, Function0 onLoad, Function0 onError, long delayMillis, Function2 content, AdRendererOptions forceVisibility, Dp padding, boolean autoplay, int flags) {
        this.$flags = flags;
        this.$webView = webView;
        this.$stateSource = stateSource;
        this.$width = width;
        this.$onClick = onClick;
        this.$onLoad = onLoad;
        this.$onError = onError;
        this.$delayMillis = delayMillis;
        this.$content = content;
        this.$forceVisibility = forceVisibility;
        this.$padding = padding;
        this.$autoplay = autoplay;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        // 0 renders the ad content itself; any other value wraps that content in the theme
        switch (this.$flags) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Only bits 0 and 1 are checked. With changed 2 the block is skipped when the
                // composer is skipping, while 0 or 3 always composes.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Function3 groupOperation = ComposerKt.a;
                    composer.A(1335704684);
                    Object trackerValue = composer.rememberedValue();
                    // The tracker is created only when nothing is remembered yet. So one
                    // ViewTrackerImpl lasts as long as this call site stays in the composition,
                    // even across web-view changes.
                    if (trackerValue == Composer.Companion.getEmpty()) {
                        Lazy services = AppLocator.lazyTimeService;
                        trackerValue = new ViewTrackerImpl();
                        composer.updateRememberedValue(trackerValue);
                    }
                    ViewTracker viewTracker = (ViewTracker) trackerValue;
                    composer.J();
                    composer.A(1335709510);
                    WebView webView = this.$webView;
                    boolean webViewChanged = composer.changed(webView);
                    Object flowValue = composer.rememberedValue();
                    // The flow depends on both the web view and the tracker, but only a web-view
                    // change rebuilds it. The tracker cannot change because it is remembered
                    // without keys.
                    if (webViewChanged || flowValue == Composer.Companion.getEmpty()) {
                        ViewTrackerImpl trackerImpl = (ViewTrackerImpl) viewTracker;
                        // getClass on a null reference throws NullPointerException. These two
                        // calls therefore stop here before a null web view or tracker is captured
                        // by the coroutine.
                        trackerImpl.getClass();
                        webView.getClass();
                        // The coroutine receives the web view and the tracker. The built flow is
                        // wrapped by PrefsProvider.wrap and kept until the web view changes.
                        flowValue = PrefsProvider.wrap(FlowBuilders.build(new MediaCacheCoroutine(webView, trackerImpl, null, 7)));
                        composer.updateRememberedValue(flowValue);
                    }
                    Flow flow = (Flow) flowValue;
                    composer.J();
                    composer.A(1335714159);
                    Object stateValue = composer.rememberedValue();
                    StateFlow stateSource = this.$stateSource;
                    // The state is seeded from stateSource's current value only when nothing is
                    // remembered. A later, different stateSource does not reseed it; only the
                    // StateSyncEffect below receives the new flow.
                    if (stateValue == Composer.Companion.getEmpty()) {
                        stateValue = SnapshotStateKt.d(stateSource.getValue());
                        composer.updateRememberedValue(stateValue);
                    }
                    MutableState mutableState = (MutableState) stateValue;
                    composer.J();
                    composer.A(1335717996);
                    // The effect object is rebuilt when either the state holder or the source flow
                    // differs. The single | runs both changed calls, so each value is recorded on
                    // every pass.
                    boolean stateChanged = composer.changed(mutableState) | composer.changed(stateSource);
                    Object effectValue = composer.rememberedValue();
                    if (stateChanged || effectValue == Composer.Companion.getEmpty()) {
                        effectValue = new StateSyncEffect(mutableState, stateSource, null, 2);
                        composer.updateRememberedValue(effectValue);
                    }
                    Function2 effect = (Function2) effectValue;
                    composer.J();
                    EffectsKt.c(composer, unit, effect);
                    // renderAdContent reads the ad state through mutableState rather than
                    // stateSource, and gets the tracker-backed flow. content is invoked with this
                    // composer on each pass and its result cast to ContentLambda. padding is
                    // unboxed from Dp, and 384 is the flag word handed on.
                    WebViewComposables.renderAdContent(this.$webView, this.$width, mutableState, this.$onClick, this.$onLoad, this.$onError, null, this.$delayMillis, (ContentLambda) this.$content.invoke(composer, 0), this.$forceVisibility, this.$padding.getValue(), this.$autoplay, flow, composer, 384);
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                // Same skip test as the flags-0 mode: changed 2 with a skipping composer skips,
                // and any other value composes.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Function3 groupOperation = ComposerKt.a;
                    boolean autoplay = this.$autoplay;
                    // The copy is built anew on each composition with flags 0 and every other
                    // field unchanged, so its invoke takes the rendering path. It is passed with
                    // the key -101529568, and AdTheme.apply receives false as its first argument.
                    AdTheme.apply(false, ComposableLambdaKt.b(composer, -101529568, new WebViewAdContent2(this.$webView, this.$stateSource, this.$width, this.$onClick, this.$onLoad, this.$onError, this.$delayMillis, this.$content, this.$forceVisibility, this.$padding, autoplay, 0)), composer, 48, 1);
                }
                return unit;
            }
        }
    }
}
