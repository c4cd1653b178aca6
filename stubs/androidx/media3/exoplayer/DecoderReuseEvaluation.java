// Stand-in for media3 exoplayer: DecoderReuseEvaluation, whether a decoder can be kept for a new format (passed along here).
package androidx.media3.exoplayer;

public final class DecoderReuseEvaluation {
}
