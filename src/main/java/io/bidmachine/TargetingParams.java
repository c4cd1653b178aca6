package io.bidmachine;

/**
 * Targeting parameters set by the app.
 */
public final class TargetingParams {
}
