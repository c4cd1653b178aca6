/*
 * Checks value semantics for UserEventConfig, including that a null foreground URL makes hashing
 * and equality throw. Also checks that AnalyticsComponents keeps the exact transport, event
 * service and config holder it is given.
 */
package com.moloco.sdk.internal.services.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.moloco.sdk.internal.services.analytics.AnalyticsComponents;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport;

import org.junit.Test;

public class UserEventConfigTest {
    @Test
    public void valueEqualityHashAndText() {
        UserEventConfig config = new UserEventConfig("https://fg", "https://bg", true, false);
        assertEquals(config, new UserEventConfig("https://fg", "https://bg", true, false));
        assertNotEquals(config, new UserEventConfig("https://fg", "https://bg", false, false));
        assertNotEquals(config, new UserEventConfig("https://fg", "https://other", true, false));
        // The hash folds in the two flags first and the URLs after them, which differs from the
        // constructor order. With true at 1231 and false at 1237, it is ((1231 × 31 + 1237) × 31 +
        // foreground hash) × 31 + background hash.
        int expected = ((Boolean.hashCode(true) * 31 + Boolean.hashCode(false)) * 31 + "https://fg".hashCode()) * 31 + "https://bg".hashCode();
        assertEquals(expected, config.hashCode());
        // toString also lists the flags before the URLs, in the same order the hash uses.
        assertEquals("UserEventConfig(eventReportingEnabled=true, userTrackingEnabled=false, appForegroundUrl=https://fg, appBackgroundUrl=https://bg)", config.toString());
        UserEventConfig noUrl = new UserEventConfig(null, "https://bg", true, false);
        assertThrows(NullPointerException.class, noUrl::hashCode);
        assertThrows(NullPointerException.class, () -> noUrl.equals(config));
    }

    @Test
    public void analyticsComponentsBundleTheEventParts() {
        // Empty anonymous bodies are enough here, because the test compares only references.
        PersistentTransport transport = new PersistentTransport() {
        };
        EventService service = new EventService() {
        };
        EventConfigHolder holder = new EventConfigHolder();
        AnalyticsComponents components = new AnalyticsComponents(transport, service, holder);
        assertSame(transport, components.transport);
        assertSame(service, components.eventService);
        assertSame(holder, components.eventConfigHolder);
    }
}
