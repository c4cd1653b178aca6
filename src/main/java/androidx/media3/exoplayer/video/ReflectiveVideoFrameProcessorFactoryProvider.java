package androidx.media3.exoplayer.video;

import androidx.media3.common.VideoFrameProcessor;
import androidx.media3.common.util.Assertions;

import util.ValueSupplier;

public final class ReflectiveVideoFrameProcessorFactoryProvider implements ValueSupplier {
  /**
   * Builds a new frame processor factory on each call. Any failure, including a null result from
   * build, is passed to i_2.o, which throws it wrapped in an IllegalStateException.
   */
  @Override
  public final Object get() {
    try {
      // The effect module is optional, so its builder is created through reflection.
      Class<?> builderClass = Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
      Object builder = builderClass.getConstructor().newInstance();
      return (VideoFrameProcessor.Factory) Assertions.checkNotNull(builderClass.getMethod("build").invoke(builder));
    } catch (Exception e) {
      com.google.firebase.i_2.o(e);
      return null;
    }
  }
}
