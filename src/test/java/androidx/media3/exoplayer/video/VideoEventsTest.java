/*
 * Tests the video event runnables and sink helpers against recording proxies from Calls. The
 * dispatcher and the sink listener share one log, so each expected list fixes the call order. The
 * int argument chooses the callback. Some cases swap in a sink, a provider or an object from
 * another package, or check the exception that a bad input raises.
 */
package androidx.media3.exoplayer.video;

import static androidx.media3.exoplayer.Calls.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.Format;
import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.VideoSize;
import androidx.media3.effect.DefaultVideoFrameProcessor;
import androidx.media3.exoplayer.Calls;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import com.inmobi.media.Z6;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class VideoEventsTest {
  private final Calls calls = new Calls();
  private final VideoRendererEventListener.EventDispatcher dispatcher =
      new VideoRendererEventListener.EventDispatcher(calls.of(VideoRendererEventListener.class));
  private final VideoSink.Listener sinkListener = calls.of(VideoSink.Listener.class);
  /**
   * Fresh for each test, since JUnit builds a new instance per test method, so setting f in one
   * test does not carry into another.
   */
  private final CompositingVideoSinkProvider.VideoSinkImpl sink = new CompositingVideoSinkProvider.VideoSinkImpl();

  @Test
  public void decoderCountersReportEnabledThenDisabled() {
    DecoderCounters counters = new DecoderCounters();
    new DecoderCountersRunnable(dispatcher, counters, 0).run();
    new DecoderCountersRunnable(dispatcher, counters, 1).run();
    assertEquals(Arrays.asList(call("onVideoEnabled", counters), call("onVideoDisabled", counters)), calls.log);
  }

  @Test
  public void eventDispatchReachesTheSinkListenerOrTheMethodOfItsMode() {
    VideoSize size = new VideoSize();
    Exception error = new Exception("e");
    new EventDispatchRunnable(0, sink, sinkListener).run();
    new EventDispatchRunnable(1, dispatcher, size).run();
    new EventDispatchRunnable(2, dispatcher, error).run();
    new EventDispatchRunnable(3, dispatcher, "dec").run();
    // Mode 0 with a null sink throws IllegalStateException without recording anything, as the
    // four-entry log below confirms.
    assertThrows(IllegalStateException.class, () -> new EventDispatchRunnable(0, null, sinkListener).run());
    assertEquals(Arrays.asList(call("b"), call("onVideoSizeChanged", size), call("onVideoCodecError", error),
        call("onVideoDecoderReleased", "dec")), calls.log);
  }

  @Test
  public void frameEventsReportDroppedFramesOffsetsOrForwardToTheAdSdk() {
    new FrameEventRunnable(dispatcher, 3, 40L).run();
    new FrameEventRunnable(dispatcher, 4, 1, 50L).run();
    // Mode 1 records the long first and the count second, the reverse of the constructor order.
    assertEquals(Arrays.asList(call("onDroppedFrames", 3, 40L), call("onVideoFrameProcessingOffset", 50L, 4)), calls.log);
    Z6 ad = new Z6();
    // Mode 2 targets an object from another package, and the test reads back the 60 and 5 it
    // stored.
    new FrameEventRunnable(ad, 5, 2, 60L).run();
    assertEquals(60L, ad.lastTime);
    assertEquals(5, ad.lastCount);
  }

  @Test
  public void videoEventsReportSinkErrorsWithTheFormatOrInputFormatChanges() {
    VideoFrameProcessingException error = new VideoFrameProcessingException("p");
    // While f is unset, mode 0 throws IllegalStateException, and the two-entry log at the end
    // shows it recorded nothing.
    assertThrows(IllegalStateException.class, () -> new VideoEventRunnable(sink, sinkListener, error, 0).run());
    sink.f = new Format();
    new VideoEventRunnable(sink, sinkListener, error, 0).run();
    Format format = new Format();
    DecoderReuseEvaluation evaluation = new DecoderReuseEvaluation();
    new VideoEventRunnable(dispatcher, format, evaluation, 1).run();
    List<List<Object>> log = calls.take();
    // The first recorded call carries a VideoSinkException with the error as its cause and the
    // sink's format.
    VideoSink.VideoSinkException sinkError = (VideoSink.VideoSinkException) log.get(0).get(1);
    assertSame(error, sinkError.getCause());
    assertSame(sink.f, sinkError.format);
    assertEquals(call("onVideoInputFormatChanged", format, evaluation), log.get(1));
    assertEquals(2, log.size());
  }

  @Test
  public void sinkRunnablesDropAFrameOrOnlyCheckTheListener() {
    new VideoSinkRunnable(sink, sinkListener).run();
    new VideoSinkRunnable(sink, sinkListener, new VideoSize()).run();
    // Exactly one call, a with no arguments, comes from the two runs, and a null listener throws
    // NullPointerException.
    assertEquals(Arrays.asList(call("a")), calls.log);
    assertThrows(NullPointerException.class, () -> new VideoSinkRunnable(sink, null, new VideoSize()).run());
  }

  @Test
  public void pendingFlushesCountDownAndFlushOnlyAtZero() {
    int[] flushes = {0};
    CompositingVideoSinkProvider provider = new CompositingVideoSinkProvider(() -> flushes[0]++);
    // The counter starts at 2. The first run takes it to 1 with no flush, and the second takes it
    // to 0 and flushes once. The third would reach -1, so it throws with that value as its message
    // and flushes nothing.
    provider.m = 2;
    VideoSinkRunnable countDown = new VideoSinkRunnable(provider);
    countDown.run();
    assertEquals(0, flushes[0]);
    countDown.run();
    assertEquals(1, flushes[0]);
    assertEquals("-1", assertThrows(IllegalStateException.class, countDown::run).getMessage());
    assertEquals(1, flushes[0]);
  }

  @Test
  public void factoryIsBuiltByReflectionWhenTheEffectModuleIsPresent() {
    // The test-only DefaultVideoFrameProcessor on the class path lets the provider build its
    // Factory.
    assertTrue(new ReflectiveVideoFrameProcessorFactoryProvider().get() instanceof DefaultVideoFrameProcessor.Factory);
  }

  @Test
  public void missingEffectModuleThrowsIllegalState() throws Exception {
    // A loader that sees the main classes but not the test classes, where the effect module lives.
    URL main = ReflectiveVideoFrameProcessorFactoryProvider.class.getProtectionDomain().getCodeSource().getLocation();
    // The loader's parent is the platform loader, not the application loader, so the test classes
    // stay unreachable; try-with-resources closes the loader at the end.
    try (URLClassLoader loader = new URLClassLoader(new URL[] {main}, ClassLoader.getPlatformClassLoader())) {
      // The class loaded here is distinct from the one imported above, so it is created and called
      // only through reflection.
      Object provider = loader.loadClass(ReflectiveVideoFrameProcessorFactoryProvider.class.getName())
          .getConstructor().newInstance();
      // Reflection wraps what get throws in InvocationTargetException, and getCause unwraps it to
      // the provider's own exception.
      Throwable thrown = assertThrows(InvocationTargetException.class,
          () -> provider.getClass().getMethod("get").invoke(provider)).getCause();
      assertTrue(thrown instanceof IllegalStateException);
      assertTrue(thrown.getCause() instanceof ClassNotFoundException);
    }
  }
}
