package com.torneno.core.expr.portable.cdt;

/**
 * Sort states of a grid column.
 */
public enum SortStatus {
  /**
   * NONE marks an unsorted column; a column holds exactly one of these states.
   */
  NONE,
  ASCENDING,
  DESCENDING;
}
