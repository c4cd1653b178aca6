package io.bidmachine.internal;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The privacy state of the SDK: what the app set, and the stored IAB consent values once the SDK
 * has its preferences.
 */
public final class PrivacyHolder {

    /**
     * One source per consent rule, read in this order: 0 US privacy (CCPA), 1 COPPA, 2 GDPR,
     * 3 non-personalized ads.
     */
    public static final List<ConsentSource> consentSources = Collections.unmodifiableList(Arrays.asList(
            new ConsentSource(0), new ConsentSource(1), new ConsentSource(2), new ConsentSource(3)));

    /**
     * The same sources under the name MessageProvider reads.
     */
    public static final List<ConsentSource> values = consentSources;

    public volatile PrivacyData privacyData;

    /**
     * Null until the SDK has the preferences that hold the IAB consent keys.
     */
    public volatile ConsentPrefs consentPrefs;

}
