package com.torneno.core.expr.portable.cdt;

/**
 * Heights of a column's content.
 */
public enum ContentHeight {
  /**
   * Declared from lowest to highest, so ordinal order follows height, with UNLIMITED last.
   */
  SHORT,
  MEDIUM,
  TALL,
  UNLIMITED;
}
