package wb;

import kotlin.text.Regex;

/**
 * A regular expression under its shrunk name: hands on to kotlin.text.Regex.
 */
public final class n_2 {
    public final Regex regex;

    public n_2(String pattern) {
        this.regex = new Regex(pattern);
    }

    /** Replaces every match in input with replacement. */
    public final String b(CharSequence input, String replacement) {
        return this.regex.replace(input, replacement);
    }
}
