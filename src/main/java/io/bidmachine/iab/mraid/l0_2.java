package io.bidmachine.iab.mraid;

/**
 * The default target of a CallbackAdapter built from a bare type.
 */
public final class l0_2 {
}
