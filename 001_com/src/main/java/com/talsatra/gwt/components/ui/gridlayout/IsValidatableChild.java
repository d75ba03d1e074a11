package com.talsatra.gwt.components.ui.gridlayout;

/**
 * A component inside a container (a grid cell, a column, a section) that shows its children's
 * validation: the child tells its parent's listener when its validation message shows or hides.
 */
public interface IsValidatableChild {
  /** Hears when a child shows or hides a validation message. */
  interface ParentValidationListener {
    /**
     * Show and hide each carry the message's key, so calls for different messages can be told
     * apart.
     */
    void showValidation(String validationKey);

    void hideValidation(String validationKey);
  }

  void setParentCellListener(ParentValidationListener listener);

  ParentValidationListener getParentValidationListener();
}
