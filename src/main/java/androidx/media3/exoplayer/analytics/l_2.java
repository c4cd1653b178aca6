/*
 * Plays two roles. As a listener event, it either passes a count, a long and an event time to an
 * AnalyticsListener, or adds them into per-key totals held in two maps on an n_2 listener. Through
 * accept, it encodes a text sample, writes it to an output's track and commits it at a computed
 * time with flags taken from c.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.C;
import androidx.media3.common.util.ListenerSet;

import collections.ImmutableSequence;

import encoding.SampleEncoder;

import io.bidmachine.media3.exoplayer.source.c0;
import io.bidmachine.media3.extractor.a0_2;

import java.util.HashMap;

public final class l_2 implements ListenerSet.Event, io.bidmachine.media3.common.util.h, io.bidmachine.media3.common.util.d_2 {
  public final int type;
  public final int c;
  public final Object e;
  public final long d;

  public l_2(Object payload, int count, long value, long unused, int type) {
    this.type = type;
    this.e = payload;
    this.c = count;
    this.d = value;
  }

  /**
   * Fixes type at 2 for the accept path, with d as the base time in microseconds and c as the
   * sample flags.
   */
  public l_2(io.bidmachine.media3.extractor.text.m_2 output, long timeUs, int flags) {
    this.type = 2;
    this.e = output;
    this.d = timeUs;
    this.c = flags;
  }

  @Override
  public void accept(Object obj) {
    io.bidmachine.media3.extractor.text.m_2 output = (io.bidmachine.media3.extractor.text.m_2) this.e;
    io.bidmachine.media3.extractor.text.a_2 sample = (io.bidmachine.media3.extractor.text.a_2) obj;
    io.bidmachine.media3.common.util.a_2.j(output.h);
    ImmutableSequence items = sample.a;
    byte[] encoded = SampleEncoder.encode(sample.c, items);
    io.bidmachine.media3.common.util.m_2 buffer = output.c;
    buffer.D(encoded, encoded.length);
    a0_2 trackOutput = output.a;
    trackOutput.d(buffer, encoded.length, 0);
    long startTime = sample.b;
    io.bidmachine.media3.common.n_2 current = output.h;
    long timeUs = this.d;
    // With no start time, the output's s must still be Long.MAX_VALUE. If s is Long.MAX_VALUE, the
    // start is added to d: d 1000 plus start 500 gives 1500. Otherwise s replaces d: s 200 plus
    // start 500 gives 700.
    if (startTime == C.TIME_UNSET) {
      io.bidmachine.media3.common.util.a_2.i(current.s == Long.MAX_VALUE);
    } else if (current.s == Long.MAX_VALUE) {
      timeUs += startTime;
    } else {
      timeUs = startTime + current.s;
    }
    // OR-ing with 1 always sets the lowest flag bit, whatever c holds.
    output.a.b(timeUs, this.c | 1, encoded.length, 0, null);
  }

  @Override
  public void invoke(Object obj) {
    switch (this.type) {
      case 0:
        ((AnalyticsListener) obj).o(this.c, this.d, (AnalyticsListener.EventTime) this.e);
        break;
      default:
        io.bidmachine.media3.exoplayer.analytics.a_2 eventTime = (io.bidmachine.media3.exoplayer.analytics.a_2) this.e;
        io.bidmachine.media3.exoplayer.analytics.n_2 listener = (io.bidmachine.media3.exoplayer.analytics.n_2) obj;
        HashMap countTotals = listener.h;
        HashMap valueTotals = listener.i;
        c0 sourceKey = eventTime.d;
        // An event without a source key changes no totals. Otherwise a missing entry starts at
        // zero, so a first event with d 300 and c 2 stores 300 and 2 under its key.
        if (sourceKey != null) {
          String key = listener.c.c(eventTime.b, sourceKey);
          Long valueTotal = (Long) valueTotals.get(key);
          if (valueTotal == null) {
            valueTotal = 0L;
          }
          Long countTotal = (Long) countTotals.get(key);
          if (countTotal == null) {
            countTotal = 0L;
          }
          valueTotals.put(key, Long.valueOf(valueTotal.longValue() + this.d));
          countTotals.put(key, Long.valueOf(countTotal.longValue() + this.c));
          break;
        }
        break;
    }
  }
}
