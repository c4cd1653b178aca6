/*
 * Immutable value pairing two flags, event reporting and user tracking, with two URL strings for
 * the app's foreground and background; equals, hashCode and toString all cover the four fields.
 */
package com.moloco.sdk.internal.services.events;

public final class UserEventConfig
{

    public final boolean eventReportingEnabled;
    public final boolean userTrackingEnabled;
    public final String appForegroundUrl;
    public final String appBackgroundUrl;

    /**
     * Parameters come URLs first and flags second, unlike the field and toString order; swapping
     * two arguments of the same type still compiles, so callers must match positions.
     */
    public UserEventConfig(final String appForegroundUrl, final String appBackgroundUrl,
                           final boolean eventReportingEnabled, final boolean userTrackingEnabled) {
        this.eventReportingEnabled = eventReportingEnabled;
        this.userTrackingEnabled = userTrackingEnabled;
        this.appForegroundUrl = appForegroundUrl;
        this.appBackgroundUrl = appBackgroundUrl;
    }

    @Override
    public final boolean equals(final Object o) {
        // b starts false and stays false on every early return; it becomes true only when this and
        // o are the same object or all four fields match.
        boolean b = false;
        if (this != o) {
            if (!(o instanceof UserEventConfig)) {
                return b;
            }
            final UserEventConfig userEventConfig = (UserEventConfig)o;
            if (!(this.eventReportingEnabled == userEventConfig.eventReportingEnabled && this.userTrackingEnabled == userEventConfig.userTrackingEnabled)) {
                return b;
            }
            if (!this.appForegroundUrl.equals(userEventConfig.appForegroundUrl)) {
                return b;
            }
            if (!this.appBackgroundUrl.equals(userEventConfig.appBackgroundUrl)) {
                return b;
            }
        }
        b = true;
        return b;
    }

    @Override
    public final int hashCode() {
        // Starts from Boolean.hashCode(eventReportingEnabled) times 31, for example 1231 * 31 =
        // 38161 when the flag is true, folds in userTrackingEnabled and appForegroundUrl through
        // the helper calls, then adds appBackgroundUrl's hash.
        return this.appBackgroundUrl.hashCode() + androidx.compose.runtime.a_2.b(android.support.v4.media.session.g.f(Boolean.hashCode(this.eventReportingEnabled) * 31, 31, this.userTrackingEnabled), 31, this.appForegroundUrl);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("UserEventConfig(eventReportingEnabled=");
        sb.append(this.eventReportingEnabled);
        sb.append(", userTrackingEnabled=");
        sb.append(this.userTrackingEnabled);
        sb.append(", appForegroundUrl=");
        sb.append(this.appForegroundUrl);
        sb.append(", appBackgroundUrl=");
        return androidx.compose.runtime.a_2.r(sb, this.appBackgroundUrl, ')');
    }
}
