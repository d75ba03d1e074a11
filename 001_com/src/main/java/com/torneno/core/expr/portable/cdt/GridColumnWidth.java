package com.torneno.core.expr.portable.cdt;

/**
 * Widths of grid layout columns.
 */
public enum GridColumnWidth {
  /**
   * Only these three named widths exist; none of them is a fixed number.
   */
  DISTRIBUTE,
  ICON,
  NARROW;
}
