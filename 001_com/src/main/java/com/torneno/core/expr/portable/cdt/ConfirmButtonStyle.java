package com.torneno.core.expr.portable.cdt;

/**
 * Styles of the confirm button of a confirmation box.
 */
public enum ConfirmButtonStyle {
  /**
   * Only two styles here; unlike ButtonWidgetStyle, a confirm button has no PRIMARY.
   */
  NORMAL,
  DESTRUCTIVE;
}
