package com.torneno.core.expr.portable.cdt;

/**
 * Inputs of a legacy boolean field.
 */
public enum LegacyBooleanFieldInputType {
  /**
   * A legacy boolean field takes exactly one of these three inputs.
   */
  CHECKBOX,
  DROPDOWN,
  RADIO;
}
