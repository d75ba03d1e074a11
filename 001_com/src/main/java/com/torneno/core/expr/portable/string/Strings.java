/*
 * Static string helper; isNullOrEmpty treats null and zero-length strings alike, but not
 * whitespace.
 */
package com.torneno.core.expr.portable.string;

/**
 * String helpers.
 */
public final class Strings {
  private Strings() {
  }

  public static boolean isNullOrEmpty(String s) {
    return s == null || s.length() == 0;
  }
}
