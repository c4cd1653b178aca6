/*
 * Carries a target and two arguments as plain Objects. When run, it casts them according to its
 * action code and forwards them to a single callback or static helper. Codes 0 to 2 serve media3
 * playback: an audio input format change with its decoder reuse evaluation, a DRM session error
 * and a media source event. The remaining codes pass the objects to static helpers of classes such
 * as ApsAdViewImpl, MaxAdViewImpl and MaxUnityAdManager. Nothing is checked at construction, so
 * the caller must supply objects of the types the chosen case casts to.
 */
package androidx.media3.exoplayer.audio;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.browser.customtabs.CustomTabsSession;
import androidx.media3.common.Format;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import com.amazon.aps.ads.util.adview.ApsAdViewImpl;
import com.amazon.aps.shared.util.ApsAsyncUtil;
import com.amazon.aps.shared.util.ApsResult;
import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.applovin.impl.a5_2;
import com.applovin.impl.b5_2;
import com.applovin.impl.c2_2;
import com.applovin.impl.c4_2;
import com.applovin.impl.d2;
import com.applovin.impl.e1_2;
import com.applovin.impl.h7_2;
import com.applovin.impl.i8;
import com.applovin.impl.l8;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.n5_2;
import com.applovin.impl.q2_2;
import com.applovin.impl.q4_2;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.u0;
import com.applovin.impl.v1_2;
import com.applovin.impl.y0;
import com.applovin.impl.z2_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.unity.MaxUnityAdManager;
import com.applovin.sdk.AppLovinPostbackListener;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.iab.omid.library.amazon5.adsession.FriendlyObstructionPurpose;

import java.util.List;
import java.util.concurrent.Executor;

public final class EventDispatchRunnable implements Runnable {
    /**
     * Selects the branch in run. Any value outside 0 to 28, including negatives, takes the default
     * branch.
     */
    public final int action;
    public final Object target;
    public final Object firstArgument;
    public final Object secondArgument;

    /**
     * Parameters run target, first, second, action. Swapping the two arguments still compiles but
     * fails with ClassCastException when run.
     */
    public EventDispatchRunnable(Object target, Object firstArgument, Object secondArgument, int action) {
        this.action = action;
        this.target = target;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    @Override
    public final void run() {
        // Each case applies only its own casts, so a wrong type surfaces on the thread that runs
        // this, not where the runnable is built.
        switch (this.action) {
            case 0:
                AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) this.target;
                Format format = (Format) this.firstArgument;
                DecoderReuseEvaluation decoderReuseEvaluation = (DecoderReuseEvaluation) this.secondArgument;
                // castNonNull passes b through unchanged, so a null listener fails here with
                // NullPointerException.
                Util.castNonNull(eventDispatcher.b).onAudioInputFormatChanged(format, decoderReuseEvaluation);
                return;
            case 1:
                // In this case the listener arrives as firstArgument. The dispatcher only supplies
                // its a and b fields as the first two call arguments, followed by the exception.
                DrmSessionEventListener.EventDispatcher eventDispatcher2 = (DrmSessionEventListener.EventDispatcher) this.target;
                ((DrmSessionEventListener) this.firstArgument).t(eventDispatcher2.a, eventDispatcher2.b, (Exception) this.secondArgument);
                return;
            case 2:
                // Same shape as case 1: the listener comes from firstArgument and a and b from the
                // dispatcher, followed by the MediaLoadData.
                MediaSourceEventListener.EventDispatcher eventDispatcher3 = (MediaSourceEventListener.EventDispatcher) this.target;
                ((MediaSourceEventListener) this.firstArgument).h(eventDispatcher3.a, eventDispatcher3.b, (MediaLoadData) this.secondArgument);
                return;
            case 3:
                ApsAdViewImpl.f((ApsAdViewImpl) this.target, (String) this.firstArgument, (ValueCallback) this.secondArgument);
                return;
            case 4:
                // secondArgument is forwarded uncast, as a plain Object.
                ApsAsyncUtil.a((ApsAsyncUtil.ApsExecutionListener) this.target, (ApsResult) this.firstArgument, this.secondArgument);
                return;
            case 5:
                DtbOmSdkSessionManager.c((DtbOmSdkSessionManager) this.target, (View) this.firstArgument, (FriendlyObstructionPurpose) this.secondArgument);
                return;
            case 6:
                com.applovin.impl.adview.a_2.o((com.applovin.impl.adview.a_2) this.target, (String) this.firstArgument, (String) this.secondArgument);
                return;
            case 7:
                // c4_2 is reached through two codes: 7 passes a View and a List, and 8 passes a
                // String and a Runnable.
                c4_2.g((c4_2) this.target, (View) this.firstArgument, (List) this.secondArgument);
                return;
            case 8:
                c4_2.a((c4_2) this.target, (String) this.firstArgument, (Runnable) this.secondArgument);
                return;
            case 9:
                d2.b((d2) this.target, (c2_2) this.firstArgument, (List) this.secondArgument);
                return;
            case 10:
                // e1_2 likewise has two codes: 10 passes a b_2 with a CustomTabsSession, and 11 a
                // List with one.
                e1_2.b((e1_2) this.target, (com.applovin.impl.sdk.ad.b_2) this.firstArgument, (CustomTabsSession) this.secondArgument);
                return;
            case 11:
                e1_2.a((e1_2) this.target, (List) this.firstArgument, (CustomTabsSession) this.secondArgument);
                return;
            case 12:
                // target is cast to com.applovin.impl.sdk.k, not to h7_2, whose static b only does
                // the work.
                h7_2.b((com.applovin.impl.sdk.k) this.target, (String) this.firstArgument, (com.applovin.impl.sdk.ad.b_2) this.secondArgument);
                return;
            case 13:
                i8.d((i8) this.target, (com.applovin.impl.sdk.network.e) this.firstArgument, (AppLovinPostbackListener) this.secondArgument);
                return;
            case 14:
                // target here is an android WebView, handed to the static l8.d with a String and a
                // q4_2.
                l8.d((WebView) this.target, (String) this.firstArgument, (q4_2) this.secondArgument);
                return;
            case 15:
                MaxAdViewImpl.l((MaxAdViewImpl) this.target, (com.applovin.impl.mediation.ads.a_2.a_3) this.firstArgument,
                        (com.applovin.impl.i_2) this.secondArgument);
                return;
            case 16:
                // Codes 16 and 17 both call static methods on a nested MaxFullscreenAdImpl.b_2
                // target. Code 16 passes a z2_2 and a MaxAd, and code 17 a String and a MaxError.
                MaxFullscreenAdImpl.b_2.a((MaxFullscreenAdImpl.b_2) this.target, (z2_2) this.firstArgument, (MaxAd) this.secondArgument);
                return;
            case 17:
                MaxFullscreenAdImpl.b_2.b((MaxFullscreenAdImpl.b_2) this.target, (String) this.firstArgument, (MaxError) this.secondArgument);
                return;
            case 18:
                n5_2.e((n5_2) this.target, (b5_2) this.firstArgument, (a5_2.a_2) this.secondArgument);
                return;
            case 19:
                // target is a MaxAdReviewListener, passed as the first argument of q2_2.Q.
                q2_2.Q((MaxAdReviewListener) this.target, (String) this.firstArgument, (MaxAd) this.secondArgument);
                return;
            case 20:
                // firstArgument must be an Executor, and secondArgument a nested q4_2.b_2.
                q4_2.a((q4_2) this.target, (Executor) this.firstArgument, (q4_2.b_2) this.secondArgument);
                return;
            case 21:
                com.applovin.impl.sdk.network.b_2.e((com.applovin.impl.sdk.network.b_2) this.target,
                        (com.applovin.impl.sdk.network.d_2) this.firstArgument, (AppLovinPostbackListener) this.secondArgument);
                return;
            case 22:
                // The k object again serves as target, passed with a Bitmap and an ImageView.
                ImageViewUtils.f((com.applovin.impl.sdk.k) this.target, (Bitmap) this.firstArgument, (ImageView) this.secondArgument);
                return;
            case 23:
                v1_2.l((v1_2) this.target, (com.applovin.impl.b_2) this.firstArgument, (q4_2) this.secondArgument);
                return;
            case 24:
                // secondArgument must be an Activity here.
                y0.b((y0) this.target, (u0) this.firstArgument, (Activity) this.secondArgument);
                return;
            case 25:
                // Codes 25 to 28 and the default all target MaxUnityAdManager. They differ only in
                // which static method runs and what the two arguments are cast to.
                MaxUnityAdManager.G((MaxUnityAdManager) this.target, (MaxAd) this.firstArgument, (MaxError) this.secondArgument);
                return;
            case 26:
                MaxUnityAdManager.g((MaxUnityAdManager) this.target, (MaxUnityAdManager.Listener) this.firstArgument, (AppLovinSdkConfiguration) this.secondArgument);
                return;
            case 27:
                MaxUnityAdManager.C((MaxUnityAdManager) this.target, (MaxAd) this.firstArgument, (MaxReward) this.secondArgument);
                return;
            case 28:
                MaxUnityAdManager.e((MaxUnityAdManager) this.target, (String) this.firstArgument, (MaxError) this.secondArgument);
                return;
            default:
                // Every unmatched action lands here, with the arguments read as a MaxAd and a
                // String.
                MaxUnityAdManager.E((MaxUnityAdManager) this.target, (MaxAd) this.firstArgument, (String) this.secondArgument);
                return;
        }
    }
}
