package com.google.firebase;

/**
 * Throw helper.
 */
public final class i_2 {
  private i_2() {
  }

  /** Throws the cause wrapped in an IllegalStateException. */
  public static void o(Throwable cause) {
    throw new IllegalStateException(cause);
  }
}
