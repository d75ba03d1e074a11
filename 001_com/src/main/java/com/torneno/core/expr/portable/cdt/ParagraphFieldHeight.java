package com.torneno.core.expr.portable.cdt;

/**
 * Heights of a paragraph field.
 */
public enum ParagraphFieldHeight {
  /**
   * Unlike ContentHeight, there is no UNLIMITED value; heights stop at TALL.
   */
  SHORT,
  MEDIUM,
  TALL;
}
