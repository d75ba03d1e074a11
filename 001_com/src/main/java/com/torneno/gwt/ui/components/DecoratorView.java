package com.torneno.gwt.ui.components;

/**
 * A view that holds one child view and carries a title.
 */
public interface DecoratorView extends View, AcceptOneView {
  /**
   * Sets the title of decorator view.
   * @param title - the title of the decorator view
   */
  void setTitle(String title);
}
