package io.bidmachine;

/**
 * Tracked ad events, with the name the server uses for each.
 */
public enum TrackEventType {
    Show("show");

    public final String actionValue;

    TrackEventType(final String actionValue) {
        this.actionValue = actionValue;
    }

}
