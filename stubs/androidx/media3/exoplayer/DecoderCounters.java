// Stand-in for media3 exoplayer: DecoderCounters, a renderer's decoder statistics (passed along here).
package androidx.media3.exoplayer;

public final class DecoderCounters {
}
