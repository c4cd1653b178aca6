package io.bidmachine;

/**
 * A banner ad holder: passes the ad's events to the publisher's listener and shows the loaded ad.
 */
public class AdView implements IAd {
    public AdListener externalListener;
    public boolean shown;

    public void performShow() {
        shown = true;
    }
}
