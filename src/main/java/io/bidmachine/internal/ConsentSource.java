package io.bidmachine.internal;

/**
 * One consent rule, picked by kind (see PrivacyHolder.consentSources).
 */
public final class ConsentSource {

    public final int kind;

    public ConsentSource(final int kind) {
        this.kind = kind;
    }

}
