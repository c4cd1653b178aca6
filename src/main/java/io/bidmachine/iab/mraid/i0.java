package io.bidmachine.iab.mraid;

/**
 * Told when the MRAID view asks for its close control.
 */
public interface i0 {
    void z();
}
