package io.bidmachine.iab.utils;

/**
 * Told when an action handed to the publisher (open browser, calendar event ...) has been handled.
 */
public interface n_2 {
}
