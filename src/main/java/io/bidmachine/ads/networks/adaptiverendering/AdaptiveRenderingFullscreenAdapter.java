/*
 * Adapts a fullscreen ad built from a RenderingModel to the unified fullscreen ad contract. load
 * turns the mediation params into a model, creates a FullScreenAd, keeps it in fullscreenAd and
 * starts its view loading; show checks that same ad, applies an optional watermark, hands it over
 * through AdHolder and launches FullScreenActivity; onDestroy tears it down and clears the field.
 * So load must run before show, and the fullscreenAd field is the only state the three methods
 * share. Failures are not thrown: they go to the callback's AdProcessCallback or are posted to the
 * UI thread as a FullScreenAdTask.
 */
package io.bidmachine.ads.networks.adaptiverendering;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import callback.UnifiedFullscreenAdCallbackImpl;
import intents.IntentFactory;
import io.bidmachine.AdHolder;
import io.bidmachine.AdProcessCallback;
import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.RendererConfiguration;
import io.bidmachine.rendering.ad.fullscreen.FullScreenActivity;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAdTask;
import io.bidmachine.rendering.ad.view.RenderingAdView;
import io.bidmachine.rendering.internal.state.AdState;
import io.bidmachine.rendering.model.RenderingModel;
import io.bidmachine.unified.UnifiedAdCallback;
import io.bidmachine.unified.UnifiedAdRequestParams;
import io.bidmachine.unified.UnifiedFullscreenAd;
import io.bidmachine.unified.UnifiedFullscreenAdCallback;
import io.bidmachine.unified.UnifiedMediationParams;
import io.bidmachine.util.RenderingError;
import io.bidmachine.util.UiThread;
import io.bidmachine.utils.AdError;

public final class AdaptiveRenderingFullscreenAdapter extends UnifiedFullscreenAd {

  /**
   * Holds the ad between load, show and onDestroy; it is null before load, after a load with no
   * model and after onDestroy.
   */
  public FullScreenAd fullscreenAd;

  @Override
  public final void load(
      ContextProvider contextProvider,
      UnifiedAdCallback unifiedAdCallback,
      UnifiedAdRequestParams unifiedAdParams,
      UnifiedMediationParams adNetworkParams,
      NetworkAdUnit adUnit) {

    // The cast needs the caller to pass a fullscreen callback, because the load and show failure
    // paths unwrap it as UnifiedFullscreenAdCallbackImpl.
    UnifiedFullscreenAdCallback unifiedFullscreenCallback = (UnifiedFullscreenAdCallback) unifiedAdCallback;

    Context context = contextProvider.getApplicationContext();

    RenderingModelFactory renderingModelFactory = new RenderingModelFactory(adNetworkParams, unifiedFullscreenCallback);

    RenderingModel renderingModel = renderingModelFactory.renderingModel;

    // A null model means the params held no usable rendering configuration, so load fails with a
    // missing-field error for "rendering_configuration" and fullscreenAd keeps its previous value.
    if (renderingModel == null) {
      AdError error = AdError.missingField("rendering_configuration");
      ((AdProcessCallback) ((UnifiedFullscreenAdCallbackImpl) unifiedFullscreenCallback).processCallback)
          .processLoadFail(error);
      return;
    }

    if (renderingModel != null) {
      FullScreenAd ad = new FullScreenAd(context, renderingModel);
      // The ValueHolder, built from the application context and the fullscreen callback, is
      // installed as the ad's load callback before any loading begins.
      ad.onLoadCallback = new ValueHolder(context, unifiedFullscreenCallback);
      // The ad is stored before the loading check, so onDestroy can release it and show can report
      // it as not loaded even when loading never starts.
      this.fullscreenAd = ad;
      // When the ad state refuses to start loading, load returns with the view neither given a
      // listener nor loaded.
      if (!ad.state.tryStartLoading()) {
        return;
      }
      io.bidmachine.media3.exoplayer.hls.e adViewListener = new io.bidmachine.media3.exoplayer.hls.e(ad, 14);
      RenderingAdView adView = ad.adView;
      // The listener is attached before load() so that events raised while the view loads reach
      // it.
      adView.setAdViewListener(adViewListener);
      adView.load();
      return;
    }
    okio.a_2.l("Required value was null.");
  }

  @Override
  public final void onDestroy() {
    FullScreenAd fullscreenAd = this.fullscreenAd;
    if (fullscreenAd != null) {
      // The state is destroyed before the view; the field is then cleared either way, so a later
      // show fails with the null-object message.
      fullscreenAd.state.destroy();
      fullscreenAd.adView.destroy();
    }
    this.fullscreenAd = null;
  }

  @Override
  public final void show(ContextProvider contextProvider,
                UnifiedFullscreenAdCallback unifiedFullscreenCallback,
                RendererConfiguration rendererConfiguration) {

    FullScreenAd fullscreenAd = this.fullscreenAd;
    // show checks three conditions in order, a missing ad, an ad not loaded, and an ad already
    // finished, and each reports processShowFail with its own message and returns.
    if (fullscreenAd == null) {
      AdError error = AdError.withMessage("AdaptiveRendering fullscreen object is null");
      ((AdProcessCallback) ((UnifiedFullscreenAdCallbackImpl) unifiedFullscreenCallback).processCallback)
          .processShowFail(error);
      return;
    }
    AdState adState = fullscreenAd.state;
    if (!adState.isLoaded()) {
      AdError error = AdError.withMessage("AdaptiveRendering fullscreen object not loaded");
      ((AdProcessCallback) ((UnifiedFullscreenAdCallbackImpl) unifiedFullscreenCallback).processCallback)
          .processShowFail(error);
      return;
    }

    if (adState.finished.get()) {
      AdError error = AdError.withMessage("AdaptiveRendering fullscreen object already is finished");
      ((AdProcessCallback) ((UnifiedFullscreenAdCallbackImpl) unifiedFullscreenCallback).processCallback)
          .processShowFail(error);
      return;
    }

    // A watermark is applied only when a renderer configuration is given and it yields a drawable
    // for the application context.
    if (rendererConfiguration != null) {
      Context context = contextProvider.getApplicationContext();
      Drawable watermarkDrawable = rendererConfiguration.getWatermarkDrawable(context);
      if (watermarkDrawable != null) {
        fullscreenAd.adView.setWatermark(watermarkDrawable);
      }
    }

    Context context = contextProvider.getApplicationContext();
    if (!adState.isLoaded()) {
      RenderingError error = new RenderingError("FullScreenAd not loaded");
      UiThread.post(new FullScreenAdTask(fullscreenAd, error, 0));
      return;
    }
    try {
      // The ad is put in the static AdHolder.fullScreenAd before the activity is started.
      AdHolder.fullScreenAd = fullscreenAd;
      safedkStartActivity(context, IntentFactory.newIntent(context, FullScreenActivity.class));
      return;
    } catch (Throwable e) {
      // If starting the activity throws, the holder is cleared and a "Ad is null" error is posted
      // to the UI thread as a FullScreenAdTask with 0 as its last argument.
      AdHolder.fullScreenAd = null;
      RenderingError error = new RenderingError("Ad is null");
      UiThread.post(new FullScreenAdTask(fullscreenAd, error, 0));
      return;
    }
  }

  // Starts the activity through SafeDK's brand-safety hook.
  public static void safedkStartActivity(Context context, Intent intent) {
    // A null intent returns after the log line without starting anything; otherwise the intent
    // goes through BrandSafetyUtils.detectAdClick, tagged "io.bidmachine", before
    // Context.startActivity.
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
    if (intent == null) {
      return;
    }
    BrandSafetyUtils.detectAdClick(intent, "io.bidmachine");
    context.startActivity(intent);
  }

}
