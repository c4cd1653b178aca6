package io.bidmachine;

import io.bidmachine.protobuf.AdCachePlacementControl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Ad cache controls from the init response, by placement (ad type) name.
 */
public final class AdCacheControls {

    public static final Map<String, AdCachePlacementControl> placementControls = new ConcurrentHashMap<>();

    private AdCacheControls() {
    }

}
