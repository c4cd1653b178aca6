/*
 * Tests that audio notifier runnables reach the listener behind an EventDispatcher when run. Every
 * case records into one Calls log, so each expected list also fixes the order of the runs. The int
 * argument selects the callback, and for the decoder-initialized and position-advance notifiers it
 * also selects which kind of target is addressed.
 */
package androidx.media3.exoplayer.audio;

import static androidx.media3.exoplayer.Calls.call;
import static org.junit.Assert.assertEquals;

import androidx.media3.exoplayer.Calls;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import com.inmobi.media.O4;
import com.vungle.ads.internal.presenter.MRAIDPresenter;
import java.util.Arrays;
import org.junit.Test;

public class AudioEventsTest {
  private final Calls calls = new Calls();
  private final AudioRendererEventListener.EventDispatcher dispatcher =
      new AudioRendererEventListener.EventDispatcher(calls.of(AudioRendererEventListener.class));

  @Test
  public void countersErrorsAndTrackConfigsReachTheirMethods() {
    DecoderCounters counters = new DecoderCounters();
    Exception error = new Exception("e");
    AudioSink.AudioTrackConfig config = new AudioSink.AudioTrackConfig();
    // Each pair differs only in its mode value, which alone decides the callback recorded.
    new AudioCountersNotifier(dispatcher, counters, 0).run();
    new AudioCountersNotifier(dispatcher, counters, 1).run();
    new AudioErrorNotifier(dispatcher, error, 0).run();
    new AudioErrorNotifier(dispatcher, error, 2).run();
    new AudioTrackConfigNotifier(dispatcher, config, 0).run();
    new AudioTrackConfigNotifier(dispatcher, config, 1).run();
    assertEquals(Arrays.asList(
        call("onAudioEnabled", counters), call("onAudioDisabled", counters),
        call("onAudioCodecError", error), call("onAudioSinkError", error),
        call("onAudioTrackInitialized", config), call("onAudioTrackReleased", config)), calls.log);
  }

  @Test
  public void decoderInitializedGoesToTheDispatcherKindOfItsAction() {
    // Kinds 0 to 3 are paired with media3 audio, media3 video, ExoPlayer2 audio and ExoPlayer2
    // video dispatchers, and each recorded call puts the name first, then the two longs.
    new DecoderInitializedNotifier(0, 10L, 20L, dispatcher, "a").run();
    new DecoderInitializedNotifier(1, 11L, 21L,
        new VideoRendererEventListener.EventDispatcher(calls.of(VideoRendererEventListener.class)), "v").run();
    new DecoderInitializedNotifier(2, 12L, 22L, new com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher(
        calls.of(com.google.android.exoplayer2.audio.AudioRendererEventListener.class)), "a2").run();
    new DecoderInitializedNotifier(3, 13L, 23L, new com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher(
        calls.of(com.google.android.exoplayer2.video.VideoRendererEventListener.class)), "v2").run();
    assertEquals(Arrays.asList(
        call("onAudioDecoderInitialized", "a", 10L, 20L), call("onVideoDecoderInitialized", "v", 11L, 21L),
        call("onAudioDecoderInitialized", "a2", 12L, 22L), call("onVideoDecoderInitialized", "v2", 13L, 23L)), calls.log);
  }

  @Test
  public void positionAdvanceGoesToTheTargetOfItsAction() {
    new PositionAdvanceNotifier(dispatcher, 5L, 0).run();
    new PositionAdvanceNotifier(new com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher(
        calls.of(com.google.android.exoplayer2.audio.AudioRendererEventListener.class)), 6L, 1).run();
    // Both dispatcher cases record the same callback, so modes 0 and 1 differ only in the
    // dispatcher type they expect.
    assertEquals(Arrays.asList(call("onAudioPositionAdvancing", 5L), call("onAudioPositionAdvancing", 6L)), calls.log);
    // Modes 2 and 9 take objects from other packages instead of a dispatcher, and the test checks
    // the lastTime each one holds after its run, 7 and 8.
    MRAIDPresenter presenter = new MRAIDPresenter();
    new PositionAdvanceNotifier(presenter, 7L, 2).run();
    O4 o4 = new O4();
    new PositionAdvanceNotifier(o4, 8L, 9).run();
    assertEquals(7L, presenter.lastTime);
    assertEquals(8L, o4.lastTime);
  }
}
