package io.bidmachine;

import io.bidmachine.utils.a_2;

/**
 * Receives the results of an ad object's processing.
 */
public interface AdProcessCallback {
    void processLoadFail(a_2 error);

    void onVisibilityTrackerViewabilityEvent(io.bidmachine.util.viewabilitytracker.model.a_2 type, a_2 error);
}
