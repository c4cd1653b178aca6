package io.bidmachine.util.viewabilityhandler;

import io.bidmachine.util.f;
import io.bidmachine.util.viewabilitytracker.model.a_2;

/**
 * Viewability events of a tracked ad view: visibility changes (a), tracker events (k) and
 * tracker failures (m).
 */
public interface c_2 {
    void a(boolean visible);

    void k(a_2 type);

    void m(a_2 type, f error);
}
