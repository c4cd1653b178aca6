package io.bidmachine;

import io.bidmachine.protobuf.InitResponse;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Token configurations from the init response, by ad format.
 */
public final class TokenConfigurations {

    public static final Map<AdsFormat, InitResponse.TokenConfiguration> configurations =
            Collections.synchronizedMap(new EnumMap<>(AdsFormat.class));

    private TokenConfigurations() {
    }

}
