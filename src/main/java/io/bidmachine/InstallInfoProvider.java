package io.bidmachine;

/**
 * Provides install information of the app.
 */
public final class InstallInfoProvider {
}
