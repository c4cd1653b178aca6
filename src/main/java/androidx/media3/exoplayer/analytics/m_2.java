/*
 * One small tag object implements several unrelated callback interfaces, so a single type value
 * can be passed wherever any of them is expected. The listener invokes and release do nothing with
 * their arguments. The static helpers b, c and d join their arguments into a message and always
 * throw.
 */
package androidx.media3.exoplayer.analytics;

import android.graphics.Bitmap;

import androidx.media3.common.FlagSet;
import androidx.media3.common.ParserException;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.datasource.BitmapUtil;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.image.BitmapFactoryImageDecoder;
import androidx.media3.exoplayer.image.ImageDecoderException;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.amr.AmrExtractor;
import androidx.media3.extractor.flac.FlacExtractor;
import androidx.media3.extractor.flv.FlvExtractor;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.ogg.OggExtractor;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.Ac3Extractor;
import androidx.media3.extractor.ts.Ac4Extractor;
import androidx.media3.extractor.ts.AdtsExtractor;
import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory;
import androidx.media3.extractor.ts.PsExtractor;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.extractor.wav.WavExtractor;

import collections.ArraySequence;
import collections.ImmutableSequence;
import collections.SequenceMarker;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * One tag, type, selects behaviour across many interfaces: 13 to 25 pick an extractor, 16 changes
 * evaluate, and 11 changes getConstructor. Any value not named in a switch goes to that switch's
 * default.
 */
public final class m_2 implements ListenerSet.Event, ListenerSet.IterationFinishedEvent, DrmSessionManager.DrmSessionReference, BitmapFactoryImageDecoder.BitmapDecoder, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, ExtractorsFactory, Id3Decoder.FramePredicate  {
  /**
   * Each constructor stores only this value, so two instances with the same type behave
   * identically.
   */
  public final int type;

  public m_2(int type) {
    this.type = type;
  }

  /**
   * Fixes type at 5, which createExtractors answers with a WavExtractor through its default.
   */
  public m_2(AnalyticsListener.EventTime eventTime) {
    this.type = 5;
  }

  public m_2(int type, long value, AnalyticsListener.EventTime eventTime) {
    this.type = type;
  }

  /**
   * Fixes type at 7. No switch names 7, so each one takes its default.
   */
  public m_2(AnalyticsListener.EventTime eventTime, TrackSelectionParameters trackSelectionParameters) {
    this.type = 7;
  }

  public m_2(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int type) {
    this.type = type;
  }

  /**
   * The three objects are joined by their string forms, so b("a", 1, null, e) throws with the
   * message a1null and with e as the cause.
   */
  public static void b(Object first, Object second, Object third, Throwable cause) {
    StringBuilder message = new StringBuilder().append(first).append(second).append(third);
    throw new IllegalStateException(message.toString(), cause);
  }

  /**
   * The checked IOException is thrown through rethrowUnchecked, so no throws clause is needed.
   * Callers receive the IOException itself, with the prefix first, then first and second.
   */
  public static void c(Object first, Object second, String prefix) {
    try {
      StringBuilder message = new StringBuilder(prefix).append(first).append(second);
      throw new IOException(message.toString());
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * The prefix comes first, so prefix x: with 3 and 4 gives the message x:34.
   */
  public static void d(Object first, Object second, String prefix) {
    StringBuilder message;
    message = new StringBuilder(prefix);
    message.append(first).append(second);
    throw new IllegalArgumentException(message.toString());
  }

  /**
   * Delegates to BitmapUtil.a. A ParserException becomes an ImageDecoderException whose message
   * reports both the array length and the length argument. Any other IOException is wrapped with
   * no added message.
   */
  public Bitmap a(int length, byte[] data) throws ImageDecoderException {
    try {
      return BitmapUtil.a(length, data);
    } catch (ParserException e) {
      throw new ImageDecoderException("Could not decode image data with BitmapFactory. (data.length = " + data.length + ", input length = " + length + ")", e);
    } catch (IOException e2) {
      throw new ImageDecoderException(e2);
    }
  }

  @Override
  public Extractor[] createExtractors() {
    // Each call returns a new one-element array holding a fresh extractor, so callers never share
    // extractor state. Types 16 and 17, like any unlisted value, get a WavExtractor.
    switch (this.type) {
      case 13:
        return new Extractor[]{new AmrExtractor()};
      case 14:
        return new Extractor[]{new FlacExtractor()};
      case 15:
        return new Extractor[]{new FlvExtractor()};
      case 18:
        return new Extractor[]{new FragmentedMp4Extractor(SubtitleParser.Factory.a, 32)};
      case 19:
        return new Extractor[]{new Mp4Extractor(SubtitleParser.Factory.a, 16)};
      case 20:
        return new Extractor[]{new OggExtractor()};
      case 21:
        return new Extractor[]{new Ac3Extractor()};
      case 22:
        return new Extractor[]{new Ac4Extractor()};
      case 23:
        return new Extractor[]{new AdtsExtractor()};
      case 24:
        return new Extractor[]{new PsExtractor()};
      case 25:
        // The TS extractor is built with a TimestampAdjuster created from 0 and a payload reader
        // factory created from the default sequence.
        TimestampAdjuster timestampAdjuster = new TimestampAdjuster(0L);
        SequenceMarker marker = ImmutableSequence.DEFAULT_MARKER;
        ArraySequence defaultSequence = ArraySequence.DEFAULT;
        DefaultTsPayloadReaderFactory defaultTsPayloadReaderFactory = new DefaultTsPayloadReaderFactory(defaultSequence);
        return new Extractor[]{new TsExtractor(1, SubtitleParser.Factory.a, timestampAdjuster, defaultTsPayloadReaderFactory)};
      default:
        return new Extractor[]{new WavExtractor()};
    }
  }

  /**
   * Type 16 always answers false. Every other type applies the fixed test below.
   */
  @Override
  public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
    boolean matches;
    switch (this.type) {
      case 16:
        break;
      default:
        // A match needs i2, i3 and i4 to equal one of two fixed triples, and then either i5 must
        // equal that triple's last code or i must be 2. For example, i 2 with 67, 79, 77 matches
        // whatever i5 holds.
        if ((i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2)) || (i2 == 77 && i3 == 76 && i4 == 76 && (i5 == 84 || i == 2))) {
          matches = true;
          return matches;
        }
        break;
    }
    matches = false;
    return matches;
  }


  /**
   * Type 11 returns the one-int constructor of the FLAC extension class, or null when its library
   * is not available. Every other type returns the no-argument MIDI constructor. A missing class
   * surfaces as ClassNotFoundException.
   */
  @Override
  public Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    Constructor constructor = null;
    Constructor constructor2;
    switch (this.type) {
      case 11:
        int[] iArr = DefaultExtractorsFactory.f;
        // Boolean.TRUE.equals treats a null or false result from isAvailable as unavailable.
        constructor = Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0])) ? Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(new Class[]{Integer.TYPE}) : null;
        constructor2 = constructor;
        return constructor2;
      default:
        break;
    }
    int[] iArr2 = DefaultExtractorsFactory.f;
    constructor = Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(new Class[0]);
    constructor2 = constructor;
    return constructor2;
  }

  /**
   * The cast still runs, so a listener that is not an AnalyticsListener throws ClassCastException.
   */
  @Override
  public void invoke(Object obj) {
    // None of these events notifies the listener.
    AnalyticsListener analyticsListener = (AnalyticsListener) obj;
  }

  /**
   * Like the one-argument invoke, this only casts, and the FlagSet has no effect.
   */
  @Override
  public void invoke(Object obj, FlagSet flagSet) {
    AnalyticsListener analyticsListener = (AnalyticsListener) obj;
  }

  @Override
  public void release() {
  }

  /**
   * The cast to T is erased at runtime, so the throwable is rethrown unchanged. The
   * RuntimeException return type lets callers write throw before the call, although it never
   * returns.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
