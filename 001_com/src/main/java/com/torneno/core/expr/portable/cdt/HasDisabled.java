package com.torneno.core.expr.portable.cdt;

/**
 * May be disabled.
 */
public interface HasDisabled {
  /**
   * A primitive boolean, so there is always an answer and never null.
   */
  boolean isDisabled();
}
