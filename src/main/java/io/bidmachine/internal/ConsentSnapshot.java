package io.bidmachine.internal;

import java.util.List;

/**
 * The IAB consent values read from preferences at one moment. Missing keys stay null.
 */
public final class ConsentSnapshot {

    public final String consentString;
    public final Boolean subjectToGdpr;
    public final String tcString;
    public final Boolean gdprApplies;
    public final String usPrivacyString;
    public final String gppString;
    public final List<Integer> gppSid;
    /**
     * The consent decoded from the TCF string, or null when there is no readable string.
     */
    public final TcfConsent tcfConsent;

    public ConsentSnapshot(final String consentString, final Boolean subjectToGdpr, final String tcString,
                           final Boolean gdprApplies, final String usPrivacyString, final String gppString,
                           final List<Integer> gppSid) {
        this.consentString = consentString;
        this.subjectToGdpr = subjectToGdpr;
        this.tcString = tcString;
        this.gdprApplies = gdprApplies;
        this.usPrivacyString = usPrivacyString;
        this.gppString = gppString;
        this.gppSid = gppSid;
        this.tcfConsent = TcfConsent.parse(tcString);
    }

}
