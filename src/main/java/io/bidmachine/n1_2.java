package io.bidmachine;

/**
 * The state of a cached ad response: Busy while a request holds it, Idle when free to evict.
 */
public enum n1_2 {
    Idle,
    Busy
}
