package io.bidmachine.internal;

import java.util.Base64;

/**
 * The part of an IAB TCF v2 string the SDK needs: whether the user consented to purpose 1
 * (store and access information on a device).
 */
public final class TcfConsent {

    /** Bit offset of the purpose consents in the core segment (after the fixed header fields). */
    private static final int PURPOSE_CONSENTS_OFFSET = 152;

    public final boolean hasConsent;

    private TcfConsent(final boolean hasConsent) {
        this.hasConsent = hasConsent;
    }

    /**
     * Null for a missing, unreadable or non-v2 string.
     */
    public static TcfConsent parse(final String tcString) {
        if (tcString == null || tcString.isEmpty()) {
            return null;
        }
        final byte[] core;
        try {
            core = Base64.getUrlDecoder().decode(tcString.split("\\.")[0]);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (core.length * 8 <= PURPOSE_CONSENTS_OFFSET || (core[0] & 0xFF) >>> 2 != 2) {
            return null;
        }
        int bit = PURPOSE_CONSENTS_OFFSET;
        return new TcfConsent((core[bit / 8] & (0x80 >>> (bit % 8))) != 0);
    }

}
