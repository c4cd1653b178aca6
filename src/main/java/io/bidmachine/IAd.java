package io.bidmachine;

/**
 * An ad object that reports to an AdListener.
 */
public interface IAd {
}
