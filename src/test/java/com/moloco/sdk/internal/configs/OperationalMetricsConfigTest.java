/*
 * Checks that the config compares by URL and polling interval and prints both fields by name.
 */
package com.moloco.sdk.internal.configs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class OperationalMetricsConfigTest {
    @Test
    public void valueEqualityHashAndText() {
        OperationalMetricsConfig config = new OperationalMetricsConfig("https://m", 60);
        assertEquals(config, new OperationalMetricsConfig("https://m", 60));
        assertNotEquals(config, new OperationalMetricsConfig("https://m", 30));
        // The hash is the URL's hash times 31 plus the interval, so an interval of 60 adds 60 to
        // that product.
        assertEquals("https://m".hashCode() * 31 + 60, config.hashCode());
        assertEquals("OperationalMetricsConfig(reportingUrl=https://m, pollingIntervalSeconds=60)", config.toString());
    }
}
