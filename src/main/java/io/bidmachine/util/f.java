package io.bidmachine.util;

/**
 * A viewability tracking failure with its message (a).
 */
public final class f {
    public final String a;

    public f(String message) {
        this.a = message;
    }
}
