/*
 * Wraps one delegate object and shifts positions and times by a stored offset, so a stream or
 * index that starts partway through reads as if it started at zero. ExtractorInput calls forward
 * to the delegate and subtract offset from every position and length. DashSegmentIndex calls read
 * the arrays of a ChunkIndex delegate, subtracting offset from times and adding it back when
 * searching. ExtractorOutput calls forward, wrapping any seek map first. Other kinds treat offset
 * as a plain value that onFailure stores in a tracker and zza writes into offline signal
 * statistics.
 */
package app.media;

import android.database.sqlite.SQLiteDatabase;
import android.util.LongSparseArray;

import app.integrity.ApiStateTracker;
import app.tracking.FailureTracker;

import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.internal.ads.gv0;
import com.google.android.gms.internal.ads.hb0;
import com.google.android.gms.internal.ads.hl0;
import com.google.android.gms.internal.ads.hs1;
import com.google.android.gms.internal.ads.vj;
import com.google.android.gms.tasks.OnFailureListener;

import io.bidmachine.media3.common.util.s_2;
import io.bidmachine.media3.exoplayer.dash.DashSegmentIndex;
import io.bidmachine.media3.exoplayer.dash.manifest.RangedUri;
import io.bidmachine.media3.extractor.ChunkIndex;
import io.bidmachine.media3.extractor.ExtractorInput;
import io.bidmachine.media3.extractor.ExtractorOutput;
import io.bidmachine.media3.extractor.SeekMap;
import io.bidmachine.media3.extractor.TrackOutput;
import io.bidmachine.media3.extractor.jpeg.c_2;

import java.io.IOException;
import java.util.ArrayList;

public final class WrappingAdapter implements ClockConsumer, gv0, OnFailureListener, DashSegmentIndex, ExtractorInput, ExtractorOutput {
    /**
     * Its type depends on kind: an extractor input or output, a chunk index, a clock, a tracker, a
     * list or a sparse array.
     */
    public final Object delegate;
    /**
     * Uses the same unit as the delegate's positions or times. For the failure and statistics
     * roles it is the value that gets recorded.
     */
    public long offset;
    // Selects which of the implemented roles this instance plays.
    public final int kind;

    /**
     * Kind 2 gets an empty list and leaves offset at its default of zero. Any other kind gets a
     * sparse array sized for 2000 entries.
     */
    public WrappingAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                this.delegate = new ArrayList<>();
                return;
            default:
                this.offset = 0L;
                this.delegate = new LongSparseArray<>(2000);
                return;
        }
    }

    public WrappingAdapter(Clock clock) {
        this.kind = 5;
        // A null clock throws here before anything is stored.
        Preconditions.checkNotNull(clock);
        this.delegate = clock;
    }

    @Override
    public void advancePeekPosition(int length) throws IOException {
        ((ExtractorInput) this.delegate).advancePeekPosition(length);
    }

    @Override
    public long b(long segmentNum, long periodDurationUs) {
        // Segment numbers index the d array directly, so a number outside it throws
        // ArrayIndexOutOfBoundsException.
        return ((ChunkIndex) this.delegate).d[(int) segmentNum];
    }

    @Override
    public long d(long periodDurationUs, long nowUs) {
        return 0L;
    }

    @Override
    public long e(long periodDurationUs, long nowUs) {
        return -9223372036854775807L;
    }

    @Override
    public void endTracks() {
        ((ExtractorOutput) this.delegate).endTracks();
    }

    @Override
    public long getLength() {
        // With a delegate length of 1500 and an offset of 1000, the reported length is 500.
        // Position and peek position below shift the same way.
        return ((ExtractorInput) this.delegate).getLength() - this.offset;
    }

    @Override
    public long getPeekPosition() {
        return ((ExtractorInput) this.delegate).getPeekPosition() - this.offset;
    }

    @Override
    public long getPosition() {
        return ((ExtractorInput) this.delegate).getPosition() - this.offset;
    }

    @Override
    public long getTimeUs(long segmentNum) {
        // Times from e are shifted back by offset, while h adds offset to its query first, so a
        // returned time looks up the same segment again.
        return ((ChunkIndex) this.delegate).e[(int) segmentNum] - this.offset;
    }

    @Override
    public long h(long timeUs, long periodDurationUs) {
        ChunkIndex index = (ChunkIndex) this.delegate;
        // For example, with offset 1000 a query for 500 searches e for 1500.
        return s_2.e(index.e, timeUs + this.offset, true);
    }

    @Override
    public long i(long periodDurationUs) {
        return ((ChunkIndex) this.delegate).a;
    }

    @Override
    public long j() {
        return 0L;
    }

    @Override
    public RangedUri l(long segmentNum) {
        int position = (int) segmentNum;
        ChunkIndex index = (ChunkIndex) this.delegate;
        // Builds a range with no base reference from the c and b arrays at that segment.
        return new RangedUri(null, index.c[position], index.b[position]);
    }

    /**
     * Both generic constructors take the same values in a different order and store them
     * unchanged.
     */
    public WrappingAdapter(long offset, Object delegate, int kind) {
        this.kind = kind;
        this.offset = offset;
        this.delegate = delegate;
    }

    @Override
    public int peek(byte[] target, int start, int length) throws IOException {
        return ((ExtractorInput) this.delegate).peek(target, start, length);
    }

    @Override
    public boolean peekFully(byte[] target, int start, int length, boolean allowEndOfInput) throws IOException {
        return ((ExtractorInput) this.delegate).peekFully(target, start, length, allowEndOfInput);
    }

    @Override
    public int read(byte[] target, int start, int length) throws IOException {
        return ((ExtractorInput) this.delegate).read(target, start, length);
    }

    @Override
    public boolean readFully(byte[] target, int start, int length, boolean allowEndOfInput) throws IOException {
        return ((ExtractorInput) this.delegate).readFully(target, start, length, allowEndOfInput);
    }

    @Override
    public void resetPeekPosition() {
        ((ExtractorInput) this.delegate).resetPeekPosition();
    }

    /**
     * The delegate receives a c_2 built from this adapter and the seek map rather than the seek
     * map itself.
     */
    @Override
    public void s(SeekMap seekMap) {
        ((ExtractorOutput) this.delegate).s(new c_2(this, seekMap, seekMap));
    }

    @Override
    public int skip(int length) throws IOException {
        return ((ExtractorInput) this.delegate).skip(length);
    }

    @Override
    public void skipFully(int length) throws IOException {
        ((ExtractorInput) this.delegate).skipFully(length);
    }

    @Override
    public boolean t() {
        return true;
    }

    @Override
    public TrackOutput track(int id, int type) {
        return ((ExtractorOutput) this.delegate).track(id, type);
    }

    @Override
    public long x(long periodDurationUs, long nowUs) {
        return ((ChunkIndex) this.delegate).a;
    }

    /**
     * Returns without writing when the delegate's zzx check is true. Otherwise it builds a payload
     * holding offset, increments total_requests, and passes the database, value and payload to
     * hb0.y.
     */
    @Override
    public Object zza(Object arg) {
        SQLiteDatabase database = (SQLiteDatabase) arg;
        if (((zzg) ((hl0) this.delegate).a).zzx()) {
            return null;
        }
        long value = this.offset;
        hs1 builder = vj.P();
        builder.b();
        ((vj) builder.c).L(value);
        byte[] payload = ((vj) builder.c()).b();
        database.execSQL("UPDATE offline_signal_statistics SET value = value+1 WHERE statistic_name = 'total_requests'");
        hb0.y(database, value, payload);
        return null;
    }

    @Override
    public void peekFully(byte[] target, int start, int length) throws IOException {
        ((ExtractorInput) this.delegate).peekFully(target, start, length);
    }

    @Override
    public void readFully(byte[] target, int start, int length) throws IOException {
        ((ExtractorInput) this.delegate).readFully(target, start, length);
    }

    public WrappingAdapter(Object delegate, long offset, int kind) {
        this.kind = kind;
        this.delegate = delegate;
        this.offset = offset;
    }

    public WrappingAdapter(ExtractorInput input, long startOffset) {
        this.kind = 7;
        this.delegate = input;
        // The input must already be at or past startOffset, so positions reported here start at
        // zero or above. With the input at 100 and startOffset 100, getPosition returns 0.
        io.bidmachine.media3.common.util.a_2.b(input.getPosition() >= startOffset);
        this.offset = startOffset;
    }

    @Override
    public void onFailure(Exception exc) {
        // Kind 4 records offset on any failure. Other kinds record it only for an ApiException
        // whose connection result has error code 24, and ignore every other failure.
        switch (this.kind) {
            case 4:
                ((FailureTracker) this.delegate).lastFailure.set(this.offset);
                return;
            default:
                ApiStateTracker tracker = (ApiStateTracker) this.delegate;
                long value = this.offset;
                if (exc instanceof ApiException) {
                    Status status = ((ApiException) exc).getStatus();
                    ConnectionResult connectionResult = status.getConnectionResult();
                    // 24: the API is disabled for this connection
                    if (connectionResult == null || connectionResult.getErrorCode() != 24) {
                        return;
                    }
                    tracker.disabledAt.set(value);
                    return;
                }
                return;
        }
    }
}
