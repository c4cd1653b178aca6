package io.bidmachine.unified;

/**
 * A network's callback for a unified ad.
 */
public interface h {
}
