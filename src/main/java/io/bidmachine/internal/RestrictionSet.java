package io.bidmachine.internal;

/**
 * One action for each kind of data the SDK sends.
 */
public final class RestrictionSet {

    public final RestrictionAction ban;
    public final RestrictionAction bidRequest;
    public final RestrictionAction assetRequest;
    public final RestrictionAction impTracking;
    public final RestrictionAction eventTracking;

    public RestrictionSet(final RestrictionAction ban, final RestrictionAction bidRequest,
                          final RestrictionAction assetRequest, final RestrictionAction impTracking,
                          final RestrictionAction eventTracking) {
        this.ban = ban;
        this.bidRequest = bidRequest;
        this.assetRequest = assetRequest;
        this.impTracking = impTracking;
        this.eventTracking = eventTracking;
    }

    /**
     * Bit i set means MASK for the i-th field (ban first), so 31 masks all and 17 masks ban and
     * event tracking.
     */
    public RestrictionSet(final int maskBits) {
        this(action(maskBits, 0), action(maskBits, 1), action(maskBits, 2), action(maskBits, 3), action(maskBits, 4));
    }

    private static RestrictionAction action(final int maskBits, final int bit) {
        return (maskBits & (1 << bit)) != 0 ? RestrictionAction.MASK : RestrictionAction.PASS;
    }

}
