package io.bidmachine;

/**
 * Sets up the asset cache of the SDK.
 */
public final class BidMachineAssetCacheInitializer {
}
