/*
 * An immutable pair of a reporting URL and a polling interval in seconds, compared by value.
 * equals, hashCode and toString all read both fields, so reportingUrl must be non-null.
 */
package com.moloco.sdk.internal.configs;

import android.support.v4.media.session.g;

public final class OperationalMetricsConfig {

    public final String reportingUrl;
    public final int pollingIntervalSeconds;

    public OperationalMetricsConfig(String reportingUrl, int pollingIntervalSeconds) {
        this.reportingUrl = reportingUrl;
        this.pollingIntervalSeconds = pollingIntervalSeconds;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once; otherwise both fields must match.
        if (this != obj) {
            if (!(obj instanceof OperationalMetricsConfig)) {
                return false;
            }
            OperationalMetricsConfig operationalMetricsConfig = (OperationalMetricsConfig) obj;
            if (!this.reportingUrl.equals(operationalMetricsConfig.reportingUrl) || this.pollingIntervalSeconds != operationalMetricsConfig.pollingIntervalSeconds) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so a URL hash h with interval 60 gives 31*h +
        // 60.
        return Integer.hashCode(this.pollingIntervalSeconds) + (this.reportingUrl.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return g.p(new StringBuilder("OperationalMetricsConfig(reportingUrl=").append(this.reportingUrl).append(", pollingIntervalSeconds="), this.pollingIntervalSeconds, ')');
    }
}
