package com.google.firebase;

/**
 * Shared helpers that R8 merged into this class.
 */
public final class i_2 {

    /**
     * Reached by generated protobuf-lite messages for a method they do not support.
     */
    public static void p() {
        throw new UnsupportedOperationException();
    }
}
