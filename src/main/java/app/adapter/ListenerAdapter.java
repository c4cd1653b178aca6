/*
 * Routes callbacks from many libraries to one stored target object. Each interface method casts
 * target to the type its role needs and forwards the call, often to a static helper on that type.
 * Most methods ignore kind, while invoke(Object), onCompleted and a(Object) switch on it to pick
 * among several target and result types. An instance only works for the roles its constructor
 * arguments match, since a mismatched cast throws a ClassCastException. No state changes after
 * construction, so each call reads the same target.
 */
package app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.callback.CompletionCallback;
import app.inject.ProviderHandler;

import com.adjust.sdk.sig.e2;
import com.adjust.sdk.sig.l2_2;
import com.adjust.sdk.sig.r0_2;
import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.aps.ads.listeners.ApsInitializationListener;
import com.amazon.aps.shared.util.ApsAsyncUtil;
import com.amazon.aps.shared.util.ApsResult;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBMRAIDCloseButtonListener;
import com.applovin.impl.f5_2;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.GraphResponse;
import com.facebook.gamingservices.i_2;
import com.facebook.gamingservices.j;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.b0_2;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.mediacodec.s_2;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.ProgressiveDownloader;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.inject.Provider;

import kotlin.Unit;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import org.json.JSONException;
import org.json.JSONObject;

public final class ListenerAdapter implements ProviderHandler, EventListener.Factory, InputConnectionCompat.OnCommitContentListener, ListenerSet.Event, ListenerSet.IterationFinishedEvent, BinarySearchSeeker.SeekTimestampConverter, SupportSQLiteOpenHelper.Factory, DTBMRAIDCloseButtonListener, r0_2, ApsAsyncUtil.ApsExecutionListener, Function, com.applovin.impl.sdk.c_2.b_2, CompletionCallback, com.google.android.exoplayer2.util.ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent, s_2, RequirementsWatcher.Listener, CacheWriter.ProgressListener, ProgressiveMediaExtractor.Factory {
    // Selects which of the implemented roles this instance plays.
    public final int kind;
    /**
     * Receives every forwarded call. The kind and the method called decide what type it must be.
     */
    public final Object target;

    public ListenerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds a fresh configuration on the target context, copying fields b and c from the incoming
     * configuration and forcing d and e to true. A new framework factory then creates the helper
     * from it.
     */
    @Override
    public SupportSQLiteOpenHelper a(SupportSQLiteOpenHelper.Configuration configuration) {
        Context context = (Context) this.target;
        SupportSQLiteOpenHelper.Configuration.Builder builder = new SupportSQLiteOpenHelper.Configuration.Builder(context);
        builder.b = configuration.b;
        builder.c = configuration.c;
        builder.d = true;
        builder.e = true;
        return new FrameworkSQLiteOpenHelperFactory().a(builder.a());
    }

    /**
     * Casts the input to f5_2 and forwards it with the target ad to a static helper, returning
     * that helper's result.
     */
    @Override // androidx.arch.core.util.Function
    public Object apply(Object input) {
        com.applovin.impl.sdk.ad.e ad = (com.applovin.impl.sdk.ad.e) this.target;
        return com.applovin.impl.sdk.ad.b_2.I(ad, (f5_2) input);
    }

    /**
     * The target must be a Format. The codec info is passed with it to MediaCodecUtil.d, and the
     * int result is returned unchanged.
     */
    @Override // com.google.android.exoplayer2.mediacodec.s_2
    public int b(Object codecInfo) {
        return MediaCodecUtil.d((Format) this.target, (MediaCodecInfo) codecInfo);
    }

    /**
     * Runs when the native component becomes available. The target is the proxy whose
     * availableComponent reference receives the provided instance.
     */
    @Override
    public void handle(Provider provider) {
        NativeComponentProxy proxy = (NativeComponentProxy) this.target;
        // The message is written only when debug logging is enabled for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // Once set, any later read of availableComponent on the proxy sees this component.
        proxy.availableComponent.set((CrashlyticsNativeComponent) provider.get());
    }

    /**
     * Each call gets its own listener, built from the shared target and that call.
     */
    @Override // okhttp3.EventListener.Factory
    public EventListener create(Call call) {
        return Util.a((EventListener) this.target, call);
    }

    /**
     * The target view handles the committed content, and the boolean result reports whether it
     * did.
     */
    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        return InputConnectionCompat.a((View) this.target, inputContentInfo, flags, opts);
    }

    /**
     * Uses the target extractors factory to create an extractor for each player id.
     */
    @Override // com.google.android.exoplayer2.source.ProgressiveMediaExtractor.Factory
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return ProgressiveMediaSource.Factory.a((ExtractorsFactory) this.target, playerId);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object listener) {
        // Kinds 3 and 4 go to media3 listeners. Kinds 17 to 23 each call one exoplayer2 listener
        // method with the target as argument, and any other kind treats the target as exoplayer2
        // Tracks.
        switch (this.kind) {
            case 3:
                SimpleBasePlayer.d((Tracks) this.target, (Player.Listener) listener);
                return;
            case 4:
                SimpleBasePlayer.F((MediaMetadata) this.target, (Player.Listener) listener);
                return;
            case 17:
                ((com.google.android.exoplayer2.Player.Listener) listener).onAudioAttributesChanged((AudioAttributes) this.target);
                return;
            case 18:
                ((com.google.android.exoplayer2.Player.Listener) listener).onTrackSelectionParametersChanged((TrackSelectionParameters) this.target);
                return;
            case 19:
                ((com.google.android.exoplayer2.Player.Listener) listener).onCues((CueGroup) this.target);
                return;
            // Kind 20 sends field P of the target's field b, not the target itself.
            case 20:
                ((com.google.android.exoplayer2.Player.Listener) listener).onMediaMetadataChanged(((b0_2) this.target).b.P);
                return;
            case 21:
                ((com.google.android.exoplayer2.Player.Listener) listener).onMetadata((Metadata) this.target);
                return;
            case 22:
                ((com.google.android.exoplayer2.Player.Listener) listener).onDeviceInfoChanged((DeviceInfo) this.target);
                return;
            case 23:
                ((com.google.android.exoplayer2.Player.Listener) listener).onVideoSizeChanged((VideoSize) this.target);
                return;
            default:
                // Any kind not listed above lands here, so the target must then be exoplayer2
                // Tracks.
                com.google.android.exoplayer2.SimpleBasePlayer.i((com.google.android.exoplayer2.Tracks) this.target, (com.google.android.exoplayer2.Player.Listener) listener);
                return;
        }
    }

    @Override
    public void onCompleted(GraphResponse response) {
        // All three kinds follow one flow and differ only in target and result types. Without a
        // callback nothing happens. An error goes to onError; otherwise a result carrying the id
        // from the response's data object goes to onSuccess.
        switch (this.kind) {
            case 14: {
                FacebookCallback callback = ((com.facebook.gamingservices.d_2) this.target).f;
                // A target without a callback means the response is dropped silently.
                if (callback != null) {
                    FacebookRequestError error = response.d;
                    Unit handled = null;
                    if (error != null) {
                        callback.onError(new FacebookException(error.a()));
                        // Marking the error as handled keeps onSuccess from also being called for
                        // the same response.
                        handled = Unit.INSTANCE;
                    }
                    if (handled == null) {
                        com.facebook.gamingservices.c_2 result = new com.facebook.gamingservices.c_2();
                        try {
                            JSONObject json = response.b;
                            JSONObject data;
                            // If the body or its data object is missing, result.a keeps its
                            // default. A data object without an id string makes getString throw
                            // JSONException, which sets result.a to null.
                            if (json != null && (data = json.optJSONObject("data")) != null) {
                                result.a = data.getString("id");
                            }
                        } catch (JSONException e) {
                            result.a = null;
                        }
                        // Success is reported even when no id was found, so receivers get a result
                        // whose a field may hold no id.
                        callback.onSuccess(result);
                        return;
                    }
                    return;
                }
                return;
            }
            case 15: {
                // Follows the same flow as kind 14, with g as the target and f as the result type.
                FacebookCallback callback = ((com.facebook.gamingservices.g) this.target).f;
                if (callback != null) {
                    FacebookRequestError error = response.d;
                    Unit handled = null;
                    if (error != null) {
                        callback.onError(new FacebookException(error.a()));
                        handled = Unit.INSTANCE;
                    }
                    if (handled == null) {
                        com.facebook.gamingservices.f result = new com.facebook.gamingservices.f();
                        try {
                            JSONObject json = response.b;
                            JSONObject data;
                            if (json != null && (data = json.optJSONObject("data")) != null) {
                                result.a = data.getString("id");
                            }
                        } catch (JSONException e) {
                            result.a = null;
                        }
                        callback.onSuccess(result);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                // Every kind other than 14 and 15 uses this branch, with j as the target and i_2
                // as the result type.
                FacebookCallback callback = ((j) this.target).f;
                if (callback != null) {
                    FacebookRequestError error = response.d;
                    Unit handled = null;
                    if (error != null) {
                        callback.onError(new FacebookException(error.a()));
                        handled = Unit.INSTANCE;
                    }
                    if (handled == null) {
                        i_2 result = new i_2();
                        try {
                            JSONObject json = response.b;
                            JSONObject data;
                            if (json != null && (data = json.optJSONObject("data")) != null) {
                                result.a = data.getString("id");
                            }
                        } catch (JSONException e) {
                            result.a = null;
                        }
                        callback.onSuccess(result);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * Casts the second argument to AdRegistration and forwards it with the target listener and the
     * result.
     */
    @Override // com.amazon.aps.shared.util.ApsAsyncUtil.ApsExecutionListener
    public void onExecutionCompleted(ApsResult apsResult, Object registration) {
        Aps.a((ApsInitializationListener) this.target, apsResult, (AdRegistration) registration);
    }

    /**
     * Passes the byte counts unchanged, together with the target downloader, to its static helper.
     */
    @Override
    public void onProgress(long requestLength, long bytesCached, long newBytesCached) {
        ProgressiveDownloader.a((ProgressiveDownloader) this.target, requestLength, bytesCached, newBytesCached);
    }

    /**
     * Forwards the watcher and its new requirements value, together with the target download
     * manager, to a static helper.
     */
    @Override // com.google.android.exoplayer2.scheduler.RequirementsWatcher.Listener
    public void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int requirements) {
        DownloadManager.b((DownloadManager) this.target, requirementsWatcher, requirements);
    }

    /**
     * Turns a time in microseconds into an index by multiplying by the target's field e and
     * dividing by one million. For example, timeUs 2000000 and e 44100 give 88200.
     */
    @Override
    public long timeUsToTargetTime(long timeUs) {
        FlacStreamMetadata flacStreamMetadata = (FlacStreamMetadata) this.target;
        long targetSample = (timeUs * flacStreamMetadata.e) / 1000000;
        long lastSample = flacStreamMetadata.j - 1;
        // Clamps the index to 0 through j minus 1, so with j at 50000 an index of 88200 becomes
        // 49999 and negative times become 0.
        return androidx.media3.common.util.Util.constrainValue(targetSample, 0L, lastSample);
    }

    /**
     * Forwards the update to a static helper on the target activity.
     */
    @Override // com.amazon.device.ads.DTBMRAIDCloseButtonListener
    public void useCustomButtonUpdated() {
        ApsInterstitialActivity.d((ApsInterstitialActivity) this.target);
    }

    /**
     * Forwards the new state, together with the target, to a static helper.
     */
    @Override // com.applovin.impl.sdk.c_2.b_2
    public void a(com.applovin.impl.sdk.c_2.a_2 state) {
        com.applovin.impl.sdk.d_2.b((com.applovin.impl.sdk.d_2) this.target, state);
    }

    /**
     * Kind 9 hands the value unchanged to the target's static helper. Any other kind unboxes it as
     * an Integer, so a null or non-Integer value throws there.
     */
    @Override // com.adjust.sdk.sig.r0_2
    public Object a(Object value) {
        switch (this.kind) {
            case 9:
                com.adjust.sdk.sig.d_2 source = (com.adjust.sdk.sig.d_2) this.target;
                return com.adjust.sdk.sig.d_2.a(source, value);
            default:
                l2_2 provider = (l2_2) this.target;
                return e2.a(provider, ((Integer) value).intValue());
        }
    }

    /**
     * Runs after a listener iteration for exoplayer2 listeners, passing the target player, the
     * listener and the flags to a static helper.
     */
    @Override // com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object listener, FlagSet flagSet) {
        com.google.android.exoplayer2.SimpleBasePlayer.d0((com.google.android.exoplayer2.SimpleBasePlayer) this.target, (com.google.android.exoplayer2.Player.Listener) listener, flagSet);
    }

    /**
     * Media3 counterpart of the method above, selected by the FlagSet type in its signature.
     */
    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object listener, androidx.media3.common.FlagSet flagSet) {
        SimpleBasePlayer.s((SimpleBasePlayer) this.target, (Player.Listener) listener, flagSet);
    }
}
