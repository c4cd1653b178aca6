/*
 * Groups three values in final fields set once by the constructor: the restriction set, the
 * privacy data the app set, and the IAB consent snapshot read from preferences. No argument is
 * checked for null.
 */
package io.bidmachine;

import io.bidmachine.internal.ConsentSnapshot;
import io.bidmachine.internal.PrivacyData;
import io.bidmachine.internal.RestrictionSet;

/**
 * The data restrictions of a session with the privacy values they came from.
 */
public final class DataRestrictionsImpl {

    public final RestrictionSet restrictions;
    public final PrivacyData privacyData;
    public final ConsentSnapshot consentSnapshot;

    public DataRestrictionsImpl(final RestrictionSet restrictions, final PrivacyData privacyData,
                                final ConsentSnapshot consentSnapshot) {
        this.restrictions = restrictions;
        this.privacyData = privacyData;
        this.consentSnapshot = consentSnapshot;
    }

}
