package io.bidmachine.rendering.internal.event;

/**
 * Receives the task buckets a rendering task permission returns (null when there are none).
 */
public interface b_2 {
    Object invoke(Object taskBuckets);
}
