package com.torneno.core.expr.portable.cdt;

/**
 * Has a horizontal alignment.
 */
public interface HasAlign {
  /**
   * Returns an Align, where DEFAULT names no side.
   */
  Align getAlign();
}
