package io.bidmachine.iab.mraid;

import java.util.Locale;

import kotlin.jvm.functions.Function0;

/**
 * A log line: the format with its arguments, made only when logged.
 */
public final class r_2 implements Function0<String> {
    public final String format;
    public final Object[] args;
    public final int id;

    public r_2(String format, Object[] args, int id) {
        this.format = format;
        this.args = args;
        this.id = id;
    }

    @Override
    public String invoke() {
        return String.format(Locale.US, format, args);
    }
}
