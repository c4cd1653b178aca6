package io.bidmachine.util.network;

/**
 * A failed network request and its message.
 */
public final class a_2 {
    public final String a;

    public a_2(String message) {
        this.a = message;
    }
}
