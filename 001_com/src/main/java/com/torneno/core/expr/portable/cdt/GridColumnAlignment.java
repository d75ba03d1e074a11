package com.torneno.core.expr.portable.cdt;

/**
 * Alignments of grid column cells.
 */
public enum GridColumnAlignment {
  /**
   * Same four values as Align, but a separate type used for grid columns.
   */
  DEFAULT,
  LEFT,
  CENTER,
  RIGHT;
}
