package io.bidmachine;

/**
 * Source of the app's own information for requests.
 */
public final class AppInfoSource {
}
