/*
 * Three button styles; NORMAL is declared first and so has ordinal zero.
 */
package com.torneno.core.expr.portable.cdt;

/**
 * Button styles.
 */
public enum ButtonWidgetStyle {
  NORMAL,
  PRIMARY,
  DESTRUCTIVE;
}
