/*
 * Holds eight privacy values in final fields, each a boxed value or a reference so that null stays
 * distinct from false or an empty string; the constructor takes them in field order and checks
 * none.
 */
package io.bidmachine.internal;

import java.util.List;

/**
 * Privacy values the app set itself. Null means not set, so the stored IAB value is used.
 */
public final class PrivacyData {

    public final Boolean subjectToGdpr;
    public final Boolean gdprConsent;
    public final String gdprConsentString;
    public final String usPrivacyString;
    public final Boolean coppa;
    public final String gppString;
    /**
     * The list is stored as passed, so changes the caller makes to it later also show through this
     * field.
     */
    public final List<Integer> gppSid;
    public final Boolean nonPersonalized;

    public PrivacyData(final Boolean subjectToGdpr, final Boolean gdprConsent, final String gdprConsentString,
                       final String usPrivacyString, final Boolean coppa, final String gppString,
                       final List<Integer> gppSid, final Boolean nonPersonalized) {
        this.subjectToGdpr = subjectToGdpr;
        this.gdprConsent = gdprConsent;
        this.gdprConsentString = gdprConsentString;
        this.usPrivacyString = usPrivacyString;
        this.coppa = coppa;
        this.gppString = gppString;
        this.gppSid = gppSid;
        this.nonPersonalized = nonPersonalized;
    }

}
