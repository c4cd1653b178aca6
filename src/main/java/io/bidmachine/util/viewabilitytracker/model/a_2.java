package io.bidmachine.util.viewabilitytracker.model;

/**
 * Viewability tracker event types.
 */
public enum a_2 {
    Start,
    Viewable,
    NotViewable,
    Stop
}
