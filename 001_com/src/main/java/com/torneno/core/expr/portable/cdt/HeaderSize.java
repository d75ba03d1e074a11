package com.torneno.core.expr.portable.cdt;

/**
 * Header text sizes.
 */
public enum HeaderSize {
  /**
   * Declared in ascending order, so ordinal order matches size.
   */
  SMALL,
  MEDIUM,
  LARGE;
}
