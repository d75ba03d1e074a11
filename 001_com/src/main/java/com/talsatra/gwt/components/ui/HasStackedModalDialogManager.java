package com.talsatra.gwt.components.ui;

/**
 * Gives the page's modal dialog manager.
 */
public interface HasStackedModalDialogManager {
  /**
   * All dialogs of a page should go through this one manager.
   */
  StackedModalDialogManager getStackedModalDialogManager();
}
