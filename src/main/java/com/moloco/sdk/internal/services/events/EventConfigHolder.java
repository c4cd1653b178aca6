package com.moloco.sdk.internal.services.events;

/**
 * Holds the event configuration in use.
 */
public final class EventConfigHolder {
}
