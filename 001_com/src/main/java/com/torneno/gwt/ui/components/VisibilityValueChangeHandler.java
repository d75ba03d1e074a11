/*
 * Shows or hides the given object as the inverse of a boolean value change, so true hides it and
 * false shows it.
 */
package com.torneno.gwt.ui.components;

import com.torneno.gwt.ui.aui.components.HasVisibility;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;

public class VisibilityValueChangeHandler implements ValueChangeHandler<Boolean> {

  private final HasVisibility visibleObject;

  public VisibilityValueChangeHandler(HasVisibility uiObject) {
    visibleObject = uiObject;
  }

  @Override
  public void onValueChange(ValueChangeEvent<Boolean> event) {
    visibleObject.setVisible(!event.getValue());
  }
}
