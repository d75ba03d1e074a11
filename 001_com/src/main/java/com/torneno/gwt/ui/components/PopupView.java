package com.torneno.gwt.ui.components;

/**
 * A popup that shows one view next to its parent view.
 */
public interface PopupView extends View {
  /** @param parent the view the popup is shown below */
  void setParentView(View parent);

  /** Shows the view in the popup; null closes the popup. */
  void setView(View view);
}
