package com.torneno.core.expr.portable.cdt;

/**
 * When a text input sends its value: on each key press, on leaving the field or on Enter.
 */
public enum RefreshAfterMode {
  /**
   * Only these three triggers exist; each text input uses exactly one.
   */
  KEYPRESS,
  UNFOCUS,
  ENTER;
}
