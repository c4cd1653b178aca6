package io.bidmachine.internal;

import io.bidmachine.protobuf.InitResponse;

/**
 * Switch map for the init response's restriction mode: index the enum ordinal, value the mode
 * (1 to 3), 0 for unspecified and unrecognized.
 */
public final class ProtoRestrictionModeMapping {

    public static final int[] cases = new int[InitResponse.RestrictionMode.values().length];

    static {
        cases[InitResponse.RestrictionMode.RESTRICTION_MODE_1.ordinal()] = 1;
        cases[InitResponse.RestrictionMode.RESTRICTION_MODE_2.ordinal()] = 2;
        cases[InitResponse.RestrictionMode.RESTRICTION_MODE_3.ordinal()] = 3;
    }

    private ProtoRestrictionModeMapping() {
    }

}
