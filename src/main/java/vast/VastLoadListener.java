package vast;

import io.bidmachine.AdProcessCallback;

/**
 * Follows a VAST load: fatal errors go to the ad's process callback, recoverable ones are counted
 * and the load goes on.
 */
public class VastLoadListener {
    public final AdProcessCallback processCallback;
    public int recoverableErrors;

    public VastLoadListener(AdProcessCallback processCallback) {
        this.processCallback = processCallback;
    }

    public void onRecoverableError() {
        recoverableErrors++;
    }
}
