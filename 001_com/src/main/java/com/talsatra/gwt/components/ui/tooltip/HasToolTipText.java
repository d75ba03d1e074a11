package com.talsatra.gwt.components.ui.tooltip;

/**
 * A component that shows a tooltip text.
 */
public interface HasToolTipText {
  /**
   * Sets the text of the component's tooltip.
   */
  void setTooltip(String text);
}
