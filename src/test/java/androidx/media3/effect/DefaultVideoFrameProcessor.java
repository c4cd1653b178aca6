package androidx.media3.effect;

import androidx.media3.common.VideoFrameProcessor;

/** The optional effect module's factory builder, as the reflective provider looks it up. */
public final class DefaultVideoFrameProcessor {
  public static final class Factory implements VideoFrameProcessor.Factory {
    public static final class Builder {
      public Factory build() {
        return new Factory();
      }
    }
  }
}
