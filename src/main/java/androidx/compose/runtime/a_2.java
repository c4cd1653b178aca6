package androidx.compose.runtime;

/**
 * Small string and hash helpers that R8 outlined from the value types' toString and hashCode.
 */
public final class a_2 {

    /** Computes (hash + value.hashCode()) * multiplier, one step of a data-class hash. */
    public static int b(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** Appends value and end, then returns the text built so far. */
    public static String r(StringBuilder sb, String value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
