/*
 * Packs a call on one receiver and two arguments into a Runnable so it can run later. The number
 * kind picks one of thirty branches: cases 0 to 28 plus a default for every other value. Each
 * branch casts target, argOne and argTwo to the types it needs, so a kind that does not match the
 * stored objects fails with ClassCastException inside run. All four fields are final and set once
 * in the constructor, and run keeps no state of its own between calls.
 */
package com.applovin.mediation.unity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.webkit.ValueCallback;

import com.applovin.mediation.MaxAd;
import com.facebook.FacebookRequestError;
import com.facebook.login.CustomTabLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.facebook.login.NativeAppLoginMethodHandler;
import com.facebook.q_2;
import com.facebook.y_2;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.t0_2;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.z0;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.iab.omid.library.appodeal.adsession.AdSession;
import com.iab.omid.library.appodeal.adsession.ErrorType;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback;
import com.moloco.sdk.publisher.MolocoAdError;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.core.properties.SdkProperties;
import com.unity3d.services.core.webview.WebView;
import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.AssetDownloader;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1;
import com.vungle.ads.internal.load.DefaultAdLoader;
import com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1;
import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.Response;
import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.ui.VungleWebClient;
import com.vungle.ads.internal.util.LogEntry;

import e5.h3_2;

import h4.j;

import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdRequest;
import io.bidmachine.AdsFormat;
import io.bidmachine.BidMachine;
import io.bidmachine.BidTokenCallback;
import io.bidmachine.internal.w0_2;
import io.bidmachine.protobuf.sdk.MaskedSignals;
import io.bidmachine.v1_2;

import java.util.Map;
import java.util.concurrent.CancellationException;

import o6.e0;

public final class f
        implements Runnable {
  public final int kind;
  public final Object target;
  public final Object argOne;
  public final Object argTwo;

  public f(Object target, Object argOne, Object argTwo, int kind) {
    this.kind = kind;
    this.target = target;
    this.argOne = argOne;
    this.argTwo = argTwo;
  }

  // kind selects one deferred call; target and the two arguments are cast to what that call needs.
  @Override
  public final void run() {
    switch (this.kind) {
      case 0: {
        MaxUnityAdManager.f((MaxUnityAdManager) this.target, (MaxAd) this.argOne, (MaxAd) this.argTwo);
        return;
      }
      // Hands the continuation's result for nextTask to source.e. If e returns false, an
      // IllegalStateException is thrown; the Exception catch below catches it and passes it to
      // holder.q, the same path any other failure from then takes.
      case 1: {
        j holder = (j) this.target;
        com.facebook.bolts.h source = (com.facebook.bolts.h) holder.c;
        com.facebook.bolts.e continuation = (com.facebook.bolts.e) this.argOne;
        com.facebook.bolts.h nextTask = (com.facebook.bolts.h) this.argTwo;
        try {
          if (!source.e(continuation.then(nextTask)))
            throw new IllegalStateException("Cannot set the result of a completed task.");
        } catch (CancellationException cancellation) {
          // This catch must stay ahead of the Exception catch, because CancellationException is an
          // Exception subclass. A cancellation is reported through source.d, and okio.a_2.l runs
          // only when d returns false.
          if (!source.d())
            okio.a_2.l("Cannot cancel a completed task.");
        } catch (Exception error) {
          holder.q(error);
        }
        return;
      }
      // If i succeeds, n receives the bundle and a null exception. A q_2 thrown by i, or by that
      // first n call, leads to n with a null bundle and the q_2.
      case 2: {
        CustomTabLoginMethodHandler handler = (CustomTabLoginMethodHandler) this.target;
        LoginClient.Request request = (LoginClient.Request) this.argOne;
        Bundle bundle = (Bundle) this.argTwo;
        try {
          handler.i(request, bundle);
          handler.n(request, bundle, null);
        } catch (q_2 exception) {
          handler.n(request, null, exception);
        }
        return;
      }
      case 3: {
        NativeAppLoginMethodHandler handler = (NativeAppLoginMethodHandler) this.target;
        LoginClient.Request request = (LoginClient.Request) this.argOne;
        Bundle bundle = (Bundle) this.argTwo;
        try {
          handler.i(request, bundle);
          handler.o(request, bundle);
        } catch (y_2 requestException) {
          // A y_2 passes its FacebookRequestError fields to n: e, a(), and c as a string. The q_2
          // catch that follows passes only the message, with null in the two other slots.
          FacebookRequestError error = requestException.b;
          handler.n(request, error.e, error.a(), String.valueOf(error.c));
        } catch (q_2 exception) {
          handler.n(request, null, exception.getMessage(), null);
        }
        return;
      }
      // The first argument to updateMediaPeriodQueueInfo is whatever timeline.g() returns at the
      // moment run executes, not when this object was built.
      case 4: {
        t0_2 queue = (t0_2) this.target;
        e0 timeline = (e0) this.argOne;
        MediaSource.MediaPeriodId mediaPeriodId = (MediaSource.MediaPeriodId) this.argTwo;
        queue.c.updateMediaPeriodQueueInfo(timeline.g(), mediaPeriodId);
        return;
      }
      // argOne must be a Pair whose first element is an Integer and whose second is a
      // MediaPeriodId. Both elements and the exception go to onDrmSessionManagerError on
      // holder.c.h.
      case 5: {
        z0 holder = (z0) this.target;
        Pair pair = (Pair) this.argOne;
        Exception exception = (Exception) this.argTwo;
        holder.c.h.onDrmSessionManagerError((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second, exception);
        return;
      }
      // Cases 6 to 12 and 15 to 26 each pass the three cast values, in stored order, to a single
      // static method and do nothing else.
      case 6: {
        AudioRendererEventListener.EventDispatcher.d((AudioRendererEventListener.EventDispatcher) this.target, (Format) this.argOne, (DecoderReuseEvaluation) this.argTwo);
        return;
      }
      case 7: {
        DrmSessionEventListener.EventDispatcher.e((DrmSessionEventListener.EventDispatcher) this.target, (DrmSessionEventListener) this.argOne, (Exception) this.argTwo);
        return;
      }
      case 8: {
        MediaSourceEventListener.EventDispatcher.e((MediaSourceEventListener.EventDispatcher) this.target, (MediaSourceEventListener) this.argOne, (MediaLoadData) this.argTwo);
        return;
      }
      case 9: {
        VideoRendererEventListener.EventDispatcher.i((VideoRendererEventListener.EventDispatcher) this.target, (Format) this.argOne, (DecoderReuseEvaluation) this.argTwo);
        return;
      }
      case 10: {
        CrashlyticsCore.i((CrashlyticsCore) this.target, (Throwable) this.argOne, (Map) this.argTwo);
        return;
      }
      case 11: {
        // argTwo is passed without a cast here, so this case accepts any object type for it.
        com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2.c((com.mbridge.msdk.config.dynamic.binddata.wrapper.d_2) this.target, (String) this.argOne, this.argTwo);
        return;
      }
      case 12: {
        com.mbridge.msdk.config.manager.a_2.b((com.mbridge.msdk.config.manager.a_2) this.target, (Context) this.argOne, (String) this.argTwo);
        return;
      }
      // Cases 13 and 14 both report a load failure for the id in argOne, sending the error's
      // toString() text. Case 13 expects an AdCreateError and case 14 a MolocoAdError.
      case 13: {
        ((MolocoUnityLoadCallback) this.target).onAdLoadFailed((String) this.argOne, ((MolocoAdError.AdCreateError) this.argTwo).toString());
        return;
      }
      case 14: {
        ((MolocoUnityLoadCallback) this.target).onAdLoadFailed((String) this.argOne, ((MolocoAdError) this.argTwo).toString());
        return;
      }
      case 15: {
        LoadOperationState.b((LoadOperationState) this.target, (UnityAds.UnityAdsLoadError) this.argOne, (String) this.argTwo);
        return;
      }
      case 16: {
        SdkProperties.a((IUnityAdsInitializationListener) target, (UnityAds.UnityAdsInitializationError) argOne, (String) argTwo);
        return;
      }
      case 17: {
        WebView.b((WebView) target, (String) argOne, (ValueCallback) argTwo);
        return;
      }
      case 18: {
        AnalyticsClient.c((Sdk.SDKError.Reason) target, (String) argOne, (LogEntry) argTwo);
        return;
      }
      case 19: {
        AssetDownloader.a((DownloadRequest) target, (AssetDownloader) argOne, (AssetDownloadListener) argTwo);
        return;
      }
      case 20: {
        BaseAdLoader$assetDownloadListener$1.b((BaseAdLoader) target, (DownloadRequest) argOne, (AssetDownloadListener.DownloadError) argTwo);
        return;
      }
      case 21: {
        DefaultAdLoader$fetchAdMetadata$1.b((DefaultAdLoader) target, (Placement) argOne, (Response) argTwo);
        return;
      }
      case 22: {
        VungleWebClient.d((VungleWebClient) target, (android.webkit.WebView) argOne, (String) argTwo);
        return;
      }
      case 23: {
        VungleWebClient.c((VungleWebClient) target, (Handler) argOne, (android.webkit.WebView) argTwo);
        return;
      }
      case 24: {
        UnityAds.a((IUnityAdsShowListener) target, (String) argOne, (Throwable) argTwo);
        return;
      }
      case 25: {
        AdRequest.n((v1_2) target, (MaskedSignals.Builder) argOne, (w0_2) argTwo);
        return;
      }
      case 26: {
        BidMachine.b((BidTokenCallback) target, (Context) argOne, (AdPlacementConfig) argTwo);
        return;
      }
      case 27: {
        io.bidmachine.ads.networks.adaptiverendering.measurer.d_2 measurer = (io.bidmachine.ads.networks.adaptiverendering.measurer.d_2) target;
        ErrorType errorType = (ErrorType) argOne;
        String message = (String) argTwo;
        // Calling getClass on a null errorType or message throws NullPointerException. These calls
        // sit before the try, so that exception leaves run instead of reaching the Throwable
        // catch.
        errorType.getClass();
        message.getClass();
        try {
          AdSession adSession = measurer.f;
          // When measurer.f is null, no error is reported and nothing is logged.
          if (adSession != null) {
            adSession.error(errorType, message);
            io.bidmachine.core.a_2.c(measurer.b, "error");
          }
        } catch (Throwable throwable) {
          // Any Throwable from the session call or the log call is passed to
          // io.bidmachine.core.a_2.i rather than escaping run.
          io.bidmachine.core.a_2.i(throwable);
        }
        return;
      }
      // Clears h and g first, so they are null even if finish then throws. Next it finishes the
      // session if one exists and logs "destroy". Last it schedules the callback. A throw from
      // finish skips both the log and the scheduling.
      case 28: {
        io.bidmachine.ads.networks.adaptiverendering.measurer.d_2 measurer = (io.bidmachine.ads.networks.adaptiverendering.measurer.d_2) target;
        Runnable callback = (Runnable) argOne;
        Handler handler = (Handler) argTwo;
        try {
          measurer.h = null;
          measurer.g = null;
          AdSession adSession = measurer.f;
          if (adSession != null) {
            adSession.finish();
          }
          io.bidmachine.core.a_2.c(measurer.b, "destroy");
          // handler is used only when callback is non-null, so a null handler is tolerated if
          // callback is null. The postDelayed delay in milliseconds comes from measurer.d().
          if (callback != null) {
            handler.postDelayed(callback, measurer.d());
          }
        } catch (Throwable throwable) {
          io.bidmachine.core.a_2.i(throwable);
        }
        return;
      }
      // Reached for kind 29 and above, or for a negative kind. The null check on adapter runs
      // before task.run. task.d is read after run, so the key removed is the value task holds once
      // it has finished. If run throws, nothing is removed.
      default: {
        io.bidmachine.ads.networks.gam.h adapter = (io.bidmachine.ads.networks.gam.h) target;
        h3_2 task = (h3_2) argOne;
        AdsFormat format = (AdsFormat) argTwo;
        adapter.getClass();
        task.run();
        String key = (String) task.d;
        // The lookup and the removal both happen while holding adapter.c, so code that locks the
        // same object never sees the map between the two steps. A format with no map in adapter.b
        // is skipped.
        synchronized (adapter.c) {
          Map map = (Map) adapter.b.get(format);
          if (map != null) {
            map.remove(key);
          }
        }
      }
    }
  }
}
