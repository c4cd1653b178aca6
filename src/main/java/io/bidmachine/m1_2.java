package io.bidmachine;

import io.bidmachine.protobuf.AdCachePlacementControl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The ad response cache: the cached responses (b), guarded by the lock a, and the cache limits per
 * placement kind name (d), which are the ones the init response sets in AdCacheControls.
 */
public final class m1_2 {
    public static final Map<String, AdCachePlacementControl> d = AdCacheControls.placementControls;
    private static final m1_2 instance = new m1_2();

    public final Object a = new Object();
    public final List<AdResponse> b = new ArrayList<>();

    public static m1_2 a() {
        return instance;
    }
}
