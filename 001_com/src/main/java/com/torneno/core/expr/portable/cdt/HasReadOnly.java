package com.torneno.core.expr.portable.cdt;

/**
 * May be read-only.
 */
public interface HasReadOnly {
  /**
   * A primitive boolean, so there is always an answer and never null.
   */
  boolean isReadOnly();
}
