/*
 * Returns a non-null argument unchanged so the check can be used inline; a null throws
 * NullPointerException with String.valueOf(message) as its text.
 */
package com.torneno.core.expr.portable.assertions;

/**
 * Argument checks.
 */
public final class Preconditions {
  private Preconditions() {
  }

  public static <T> T checkNotNull(T reference, Object message) {
    if (reference == null) {
      throw new NullPointerException(String.valueOf(message));
    }
    return reference;
  }
}
