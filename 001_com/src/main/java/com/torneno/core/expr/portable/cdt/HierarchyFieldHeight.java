package com.torneno.core.expr.portable.cdt;

/**
 * Heights of a hierarchy field.
 */
public enum HierarchyFieldHeight {
  /**
   * Declared in ascending order, so ordinal order matches height.
   */
  SMALL,
  MEDIUM,
  LARGE;
}
