package io.bidmachine;

/**
 * Session parameters of requests.
 */
public final class SessionParams {
}
