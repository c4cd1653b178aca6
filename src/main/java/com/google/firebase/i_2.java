package com.google.firebase;

/**
 * Throw helpers that R8 merged into this class.
 */
public final class i_2 {
  private i_2() {
  }

  /** Throws the cause wrapped in an IllegalStateException. */
  public static void o(Throwable cause) {
    throw new IllegalStateException(cause);
  }

  /** Reached by generated protobuf-lite messages for a method they do not support. */
  public static void p() {
    throw new UnsupportedOperationException();
  }
}
