package com.torneno.core.expr.portable.cdt;

/**
 * May be required.
 */
public interface HasRequired {
  /**
   * A primitive boolean, so there is always an answer and never null.
   */
  boolean isRequired();
}
