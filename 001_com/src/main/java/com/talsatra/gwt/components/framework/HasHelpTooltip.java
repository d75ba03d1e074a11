package com.talsatra.gwt.components.framework;

/**
 * A component that can show a help icon with a tooltip.
 */
public interface HasHelpTooltip {
  /**
   * FieldLayout treats a null or empty text as removeHelpTooltip.
   */
  void setHelpTooltip(String text);

  void removeHelpTooltip();
}
