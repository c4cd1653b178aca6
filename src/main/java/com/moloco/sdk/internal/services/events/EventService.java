package com.moloco.sdk.internal.services.events;

/**
 * The service that tracks and sends user events.
 */
public interface EventService {
}
