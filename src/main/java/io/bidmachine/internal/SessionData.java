/*
 * Immutable bundle of one session's privacy state: its id and restriction mode, the privacy data
 * and consent snapshot, the consent list, and the restrictions in two forms, a RestrictionSet and
 * a DataRestrictionsImpl.
 */
package io.bidmachine.internal;

import io.bidmachine.DataRestrictionsImpl;

import java.util.List;

/**
 * The privacy state of one session and the data restrictions that follow from it.
 */
public final class SessionData {

    public final String sessionId;
    public final int restrictionMode;
    public final PrivacyData privacyData;
    public final ConsentSnapshot consentSnapshot;
    public final List<ConsentType> consents;
    public final RestrictionSet restrictions;
    public final DataRestrictionsImpl dataRestrictions;
    public final SessionMetadata metadata;

    /**
     * Stores each argument as given with no checks, so nulls pass through and nothing here keeps
     * metadata.sessionId equal to sessionId.
     */
    public SessionData(final String sessionId, final int restrictionMode, final PrivacyData privacyData,
                       final ConsentSnapshot consentSnapshot, final List<ConsentType> consents,
                       final RestrictionSet restrictions, final DataRestrictionsImpl dataRestrictions,
                       final SessionMetadata metadata) {
        this.sessionId = sessionId;
        this.restrictionMode = restrictionMode;
        this.privacyData = privacyData;
        this.consentSnapshot = consentSnapshot;
        this.consents = consents;
        this.restrictions = restrictions;
        this.dataRestrictions = dataRestrictions;
        this.metadata = metadata;
    }

}
