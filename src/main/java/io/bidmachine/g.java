package io.bidmachine;

/**
 * The auction listener of one request: the auction URL (a), the API request (b) and the ad
 * request the result goes to (c).
 */
public final class g implements k1_2 {
    public final String a;
    public final Object b;
    public final AdRequest c;

    public g(String a, Object b, AdRequest c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
