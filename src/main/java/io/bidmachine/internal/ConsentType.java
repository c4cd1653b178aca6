package io.bidmachine.internal;

/**
 * Consent situations, from the strictest to none. The order picks the rows of the restriction
 * table in SdkInitializer.buildSessionData.
 */
public enum ConsentType {
    GDPR_NO_CONSENT,
    COPPA,
    CCPA_OPT_OUT,
    NON_PERSONALIZED,
    NONE
}
