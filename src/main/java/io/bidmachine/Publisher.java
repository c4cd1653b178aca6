package io.bidmachine;

/**
 * Publisher information given by the app.
 */
public final class Publisher {
}
