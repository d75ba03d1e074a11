package com.torneno.gwt.ui.components;

/**
 * A view shown in a popup, told when the popup has been shown.
 */
public interface PopupSupport {
  /**
   * Called once the popup is placed, once per setView.
   */
  void afterShow();
}
