/*
 * Unit tests for listener event objects. Each event is built with an event time, a payload and an
 * int that picks the target method, then invoked on a recording proxy from Calls. The single
 * recorded call is compared with the expected method name and arguments.
 */
package androidx.media3.exoplayer.analytics;

import static androidx.media3.exoplayer.Calls.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.Calls;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioSink;
import com.google.android.exoplayer2.Player;
import io.bidmachine.media3.common.h0;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class AnalyticsEventsTest {
  private final Calls calls = new Calls();
  private final AnalyticsListener listener = calls.of(AnalyticsListener.class);
  private final AnalyticsListener.EventTime et = new AnalyticsListener.EventTime();

  /**
   * Invokes the event on the shared proxy and takes the log, which also clears it, so each case
   * sees only its own call; more or fewer than one call fails the test.
   */
  private List<Object> sent(androidx.media3.common.util.ListenerSet.Event event) {
    event.invoke(listener);
    List<List<Object>> log = calls.take();
    assertEquals(1, log.size());
    return log.get(0);
  }

  @Test
  public void booleanEventsPickTheMethodByType() {
    assertEquals(call("w", et, true), sent(new b_2(et, true, 0)));
    assertEquals(call("A", et, false), sent(new b_2(et, false, 1)));
    assertEquals(call("a", et, true), sent(new b_2(et, true, 2)));
    assertEquals(call("h", et, true), sent(new b_2(et, true, 7)));
  }

  @Test
  public void stringEventsPickTheMethodByType() {
    assertEquals(call("N", et, "x"), sent(new c_2(et, "x", 0)));
    assertEquals(call("R", et, "x"), sent(new c_2(et, "x", 1)));
    // The five-argument form, with two longs and type 2, still records only the event time and the
    // string.
    assertEquals(call("O", et, "x"), sent(new c_2(et, "x", 1L, 2L, 2)));
    assertEquals(call("l", et, "x"), sent(new c_2(et, "x", -1)));
  }

  @Test
  public void volumeGoesToTheMedia3OrTheExoPlayer2Listener() {
    assertEquals(call("K", et, 0.5f), sent(new e(et, 0.5f, 0)));
    // Type 1 targets the ExoPlayer2 listener type, so it gets its own recorder and EventTime, and
    // its log is read directly instead of through sent.
    Calls exo = new Calls();
    com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime et2 =
        new com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime();
    new e(et2, 0.25f, 1).invoke(exo.of(com.google.android.exoplayer2.analytics.AnalyticsListener.class));
    assertEquals(Arrays.asList(call("onVolumeChanged", et2, 0.25f)), exo.log);
  }

  @Test
  public void cuesReachTheExoPlayer2OrTheBidMachineListenerOnly() {
    List<String> cues = Arrays.asList("cue");
    // Four invocations share one log, yet only two onCues calls are expected: the first two
    // pairings record, while type 0 on Player.Listener and type 3 on h0 record nothing.
    new f(cues, 1).invoke(calls.of(Player.Listener.class));
    new f(2, null, cues).invoke(calls.of(h0.class));
    new f(cues, 0).invoke(calls.of(Player.Listener.class));
    new f(cues, 3).invoke(calls.of(h0.class));
    assertEquals(Arrays.asList(call("onCues", cues), call("onCues", cues)), calls.log);
    // The recorded argument is the same list instance that was passed in.
    assertSame(cues, calls.log.get(0).get(1));
  }

  @Test
  public void timeOnlyEventsPickTheMethodByType() {
    // The array index is the type, and types 5 and 6 both expect P.
    String[] methods = {"D", "y", "c", "q", "v", "P", "P"};
    for (int type = 0; type < methods.length; type++) {
      assertEquals(call(methods[type], et), sent(new g(et, type)));
    }
    // Adding DecoderCounters with type 1 still records only the event time.
    assertEquals(call("y", et), sent(new g(et, new DecoderCounters(), 1)));
  }

  @Test
  public void formatAndTrackConfigEventsPickTheMethodByType() {
    Format format = new Format();
    // Neither the DecoderReuseEvaluation nor the null one appears among the recorded arguments;
    // only the event time and the format do.
    assertEquals(call("E", et, format), sent(new h(et, format, new DecoderReuseEvaluation(), 0)));
    assertEquals(call("b", et, format), sent(new h(et, format, null, 1)));
    AudioSink.AudioTrackConfig config = new AudioSink.AudioTrackConfig();
    assertEquals(call("M", et, config), sent(new i_2(et, config, 0)));
    assertEquals(call("m", et, config), sent(new i_2(et, config, 4)));
  }
}
