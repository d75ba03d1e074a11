package com.torneno.core.expr.portable.cdt;

/**
 * A grid column with an alignment.
 */
public interface HasGridColumnAlignment {
  /**
   * Uses GridColumnAlignment, not Align, though both hold the same four values.
   */
  GridColumnAlignment getAlignment();
}
