package com.torneno.gwt.ui.components;

/**
 * Implemented by widgets that should be able to hide themselves.
 *
 */
public interface Hoverable {
  /**
   * Tells the caller whether the widget is now in a state to hide.
   */
  boolean shouldHide();
  void registerHideHandler(HideHandler hideHandler);
}
