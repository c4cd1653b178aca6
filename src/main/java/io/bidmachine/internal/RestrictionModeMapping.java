package io.bidmachine.internal;

/**
 * Switch map for restriction modes: index mode - 1, value the branch (1 to 3).
 */
public final class RestrictionModeMapping {

    public static final int[] cases = {1, 2, 3};

    private RestrictionModeMapping() {
    }

}
