package com.torneno.gwt.ui.components;

/**
 * Some views can only display one view at a time. This interface is a way to guarantee you can pass a View without
 * violating this assumption.
 */
public interface AcceptOneView {
  /**
   * Replaces whatever single view is currently shown.
   */
  public void setView(final View view);
}
