package io.bidmachine.unified;

/**
 * A network's ad object; e tells it whether its view is visible.
 */
public interface UnifiedAd {
    void e(boolean visible);
}
