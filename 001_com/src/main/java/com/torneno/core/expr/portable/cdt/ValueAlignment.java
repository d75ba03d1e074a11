package com.torneno.core.expr.portable.cdt;

/**
 * Alignments of a displayed value.
 */
public enum ValueAlignment {
  /**
   * DEFAULT names no side of its own, unlike the three that follow.
   */
  DEFAULT,
  LEFT,
  CENTER,
  RIGHT;
}
