package com.torneno.core.expr.portable.cdt;

/**
 * Styles of the indicator shown while a request runs.
 */
public enum WorkingIndicatorStyle {
  /**
   * Only these two styles exist; REGULAR is the one other than DEFAULT.
   */
  DEFAULT,
  REGULAR;
}
