package io.bidmachine;

/**
 * Ad formats with the names the server and the mediation configs use for them.
 */
public enum AdsFormat {
    Banner("banner"),
    Banner_320x50("banner_320x50"),
    Banner_728x90("banner_728x90"),
    Banner_300x250("banner_300x250"),
    Interstitial("interstitial"),
    InterstitialVideo("interstitial_video"),
    InterstitialStatic("interstitial_static"),
    Rewarded("rewarded"),
    RewardedVideo("rewarded_video"),
    RewardedStatic("rewarded_static"),
    Native("native");

    private final String remoteName;

    AdsFormat(String remoteName) {
        this.remoteName = remoteName;
    }

    public String getRemoteName() {
        return remoteName;
    }

    /**
     * The format with that remote name, or null for an unknown name.
     */
    public static AdsFormat byRemoteName(String remoteName) {
        for (AdsFormat format : values()) {
            if (format.remoteName.equals(remoteName)) {
                return format;
            }
        }
        return null;
    }
}
