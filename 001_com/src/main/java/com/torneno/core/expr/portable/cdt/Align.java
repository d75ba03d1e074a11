/*
 * Lists horizontal alignments, with DEFAULT beside the three explicit positions.
 */
package com.torneno.core.expr.portable.cdt;

/**
 * Horizontal alignment.
 */
public enum Align {
  DEFAULT,
  LEFT,
  CENTER,
  RIGHT;
}
