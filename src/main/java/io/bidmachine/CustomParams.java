package io.bidmachine;

/**
 * Custom parameters set by the app.
 */
public final class CustomParams {
}
