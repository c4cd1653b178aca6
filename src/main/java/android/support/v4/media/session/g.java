package android.support.v4.media.session;

/**
 * Small string and hash helpers that R8 outlined from the value types' toString and hashCode.
 */
public final class g {

    /** Computes (hash + Boolean.hashCode(value)) * multiplier, one step of a data-class hash. */
    public static int f(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** Appends value and end, then returns the text built so far. */
    public static String p(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** Appends value and end, then returns the text built so far. */
    public static String q(StringBuilder sb, long value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
