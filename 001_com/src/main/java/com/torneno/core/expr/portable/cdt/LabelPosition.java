package com.torneno.core.expr.portable.cdt;

/**
 * Where a field's label is shown.
 */
public enum LabelPosition {
  /**
   * Several field defaults in LabelPositions pick ABOVE from these four.
   */
  ABOVE,
  ADJACENT,
  COLLAPSED,
  JUSTIFIED;
}
