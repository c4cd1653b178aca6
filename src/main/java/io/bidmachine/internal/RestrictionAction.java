package io.bidmachine.internal;

/**
 * What to do with a kind of data. Declared from the mildest, so the later one is the stricter.
 */
public enum RestrictionAction {
    PASS,
    MASK
}
