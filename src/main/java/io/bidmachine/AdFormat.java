package io.bidmachine;

/**
 * Ad formats, with the name the server uses for each.
 */
public enum AdFormat {
    Banner("banner"),
    Interstitial("interstitial"),
    Rewarded("rewarded");

    public final String remoteName;

    AdFormat(final String remoteName) {
        this.remoteName = remoteName;
    }

    /**
     * Null for a name no format has.
     */
    public static AdFormat byRemoteName(final String name) {
        for (AdFormat format : values()) {
            if (format.remoteName.equals(name)) {
                return format;
            }
        }
        return null;
    }

}
