/*
 * Gives one network's parameters by key, as a whole map or by removal, and its mediation config
 * lists selected by network names or by ad formats.
 */
package io.bidmachine;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Read access to a network's parameters and its mediation configs.
 */
public interface NetworkConfigParams {
    String getFromNetworkParams(String key);

    Map<String, String> obtainNetworkParams();

    String removeFromNetworkParams(String key);

    Map<String, List<Map<String, String>>> obtainNetworkMediationConfigs(String... networkNames);

    EnumMap<AdsFormat, List<Map<String, String>>> obtainNetworkMediationConfigs(AdsFormat... adsFormats);
}
