/*
 * Bundles the persistent transport, the event service and the event configuration holder so they
 * can be passed around as one value; each field is set once by the constructor and, being final,
 * never reassigned.
 */
package com.moloco.sdk.internal.services.analytics;

import com.moloco.sdk.internal.services.events.EventConfigHolder;
import com.moloco.sdk.internal.services.events.EventService;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport;

public final class AnalyticsComponents {
    public final PersistentTransport transport;
    public final EventService eventService;
    public final EventConfigHolder eventConfigHolder;

    public AnalyticsComponents(final PersistentTransport transport, final EventService eventService, final EventConfigHolder eventConfigHolder) {
        this.transport = transport;
        this.eventService = eventService;
        this.eventConfigHolder = eventConfigHolder;
    }
}
