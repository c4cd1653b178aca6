/*
 * Dispatches one of seven deferred actions chosen by mode, each built from a target, a value and a
 * time. Mode 0 reports the first rendered frame to a video listener. Mode 5 records an analytics
 * event on a player. Mode 4 keeps one static session record: it starts a session on the first
 * call, replaces it after a long gap and stamps the time of each call. The other modes pass the
 * three fields to static helpers.
 */
package androidx.media3.exoplayer.video;

import android.content.Context;

import androidx.media3.common.util.Util;

import com.applovin.impl.g5_2;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.e0;
import com.facebook.x_2;
import com.google.android.gms.internal.ads.xi1;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.inmobi.media.z5_2;

import session.SessionLogger;
import session.SessionTracker;

import io.bidmachine.media3.common.util.s_2;
import io.bidmachine.media3.exoplayer.analytics.a_2;
import io.bidmachine.media3.exoplayer.o_2;
import io.bidmachine.media3.exoplayer.r_2;

public final class MultiActionRunnable implements Runnable {
  public final int mode;
  public final Object target;
  public final Object value;
  public final long timeUs;

  /**
   * Fixes mode 4: target holds the session name and value holds the context, the reverse of the
   * parameter order.
   */
  public MultiActionRunnable(Context context, String sessionName, long timeUs) {
    this.mode = 4;
    this.timeUs = timeUs;
    this.target = sessionName;
    this.value = context;
  }

  public MultiActionRunnable(int mode, long timeUs, Object target, Object value) {
    this.mode = mode;
    this.target = target;
    this.value = value;
    this.timeUs = timeUs;
  }

  public MultiActionRunnable(CrashlyticsCore crashlyticsCore, long timeUs, String value) {
    this.mode = 3;
    this.target = crashlyticsCore;
    this.timeUs = timeUs;
    this.value = value;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        VideoRendererEventListener.EventDispatcher eventDispatcher = (VideoRendererEventListener.EventDispatcher) this.target;
        Object output = this.value;
        long renderTime = this.timeUs;
        VideoRendererEventListener videoRendererEventListener = Util.castNonNull(eventDispatcher.b);
        videoRendererEventListener.onRenderedFirstFrame(output, renderTime);
        return;
      case 1:
        g5_2.a((g5_2) this.target, (Thread) this.value, this.timeUs);
        return;
      case 2:
        com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher.d((com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher) this.target, this.value, this.timeUs);
        return;
      case 3:
        CrashlyticsCore.e((CrashlyticsCore) this.target, this.timeUs, (String) this.value);
        return;
      case 4:
        long currentTime = this.timeUs;
        String sessionName = (String) this.target;
        Context context = (Context) this.value;
        // lastTime stays null when there is no session, and d holds the time stamped by the
        // previous mode-4 call.
        Long lastTime = null;
        xi1 session = SessionTracker.currentSession;
        if (session != null) {
          lastTime = (Long) session.d;
        }
        // With no session yet, a new one starts at the current time and an activation is logged,
        // with no gap check.
        if (SessionTracker.currentSession == null) {
          SessionTracker.currentSession = new xi1(Long.valueOf(currentTime), null);
          String label = SessionTracker.sessionLabel;
          // getClass only throws NullPointerException if context is null, and it does so before
          // anything is logged.
          context.getClass();
          SessionLogger.logActivated(context, sessionName, label);
        } else if (lastTime != null) {
          long elapsed = currentTime - lastTime.longValue();
          String tag = SessionTracker.tag;
          FetchedAppSettingsManager fetchedAppSettingsManager = FetchedAppSettingsManager.INSTANCE;
          e0 appSettingsWithoutQuery = FetchedAppSettingsManager.getAppSettingsWithoutQuery(x_2.b());
          // The timeout is given in seconds and defaults to 60.
          if (elapsed > (appSettingsWithoutQuery == null ? 60 : appSettingsWithoutQuery.b) * 1000) {
            SessionLogger.logDeactivated(sessionName, SessionTracker.currentSession, SessionTracker.sessionLabel);
            String label = SessionTracker.sessionLabel;
            context.getClass();
            SessionLogger.logActivated(context, sessionName, label);
            SessionTracker.currentSession = new xi1(Long.valueOf(currentTime), null);
          } else if (elapsed > 1000 && (session = SessionTracker.currentSession) != null) {
            session.b += 1;
          }
        }
        xi1 latestSession = SessionTracker.currentSession;
        if (latestSession != null) {
          // Whichever branch ran, the current time is stamped here, so the next call measures its
          // gap from this one.
          latestSession.d = Long.valueOf(currentTime);
        }
        xi1 activeSession = SessionTracker.currentSession;
        if (activeSession != null) {
          activeSession.b();
          return;
        }
        return;
      case 5:
        io.bidmachine.media3.exoplayer.audio.e audioComponent = (io.bidmachine.media3.exoplayer.audio.e) this.target;
        Object surfaceOutput = this.value;
        long frameTime = this.timeUs;
        o_2 owner = audioComponent.b;
        int apiLevel = s_2.a_4;
        r_2 player = owner.b;
        io.bidmachine.media3.exoplayer.analytics.f analyticsCollector = player.s;
        a_2 eventTime = analyticsCollector.y();
        analyticsCollector.z(eventTime, 26, new com.amazon.aps.shared.util.c_2(eventTime, surfaceOutput, frameTime));
        // The analytics event is always recorded, but player.m.e is called only when the output is
        // the same object as player.Q.
        if (player.Q == surfaceOutput) {
          player.m.e(26, new io.bidmachine.ads.networks.adaptiverendering.f(20));
        }
        return;
      default:
        com.inmobi.media.r_2.a((z5_2) this.target, (Context) this.value, this.timeUs);
        return;
    }
  }
}
