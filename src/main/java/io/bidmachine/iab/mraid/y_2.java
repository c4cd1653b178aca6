package io.bidmachine.iab.mraid;

/**
 * An MRAID ad view.
 */
public class y_2 {
}
