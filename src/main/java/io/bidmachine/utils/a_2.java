package io.bidmachine.utils;

/**
 * An SDK error: code (a) and message (b).
 */
public final class a_2 extends AdError {
    public final int a;
    public final String b;

    public a_2(int code, String message) {
        super(code, message);
        this.a = code;
        this.b = message;
    }

    @Override
    public String toString() {
        return "(" + a + ") " + b;
    }
}
