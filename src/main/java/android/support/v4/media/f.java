package android.support.v4.media;

/**
 * Holder that R8 merged from several SDK classes; the crash reporter keeps one as its sink.
 */
public final class f {
}
