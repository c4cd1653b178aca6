package io.bidmachine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A network's parameters and its mediation configs, by the name they were given for.
 */
public class NetworkConfig {
    public final Map<String, String> networkParams = new HashMap<>();
    public final Map<String, List<Map<String, String>>> typedMediationConfigs = new HashMap<>();

    /**
     * The network parameters overlaid with the raw config; null for an empty raw config.
     */
    public Map<String, String> prepareTypedMediationConfig(Map<String, String> rawConfig) {
        if (rawConfig.isEmpty()) {
            return null;
        }
        Map<String, String> prepared = new HashMap<>(networkParams);
        prepared.putAll(rawConfig);
        return prepared;
    }
}
