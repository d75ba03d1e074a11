package com.torneno.gwt.ui.components;

import com.google.gwt.event.logical.shared.HasOpenHandlers;
import com.google.gwt.user.client.ui.UIObject;

/**
 * Shows a picker next to the field it picks for, and tells its open handlers when it does.
 */
public interface PickerDisplayer extends HasOpenHandlers<Picker<?>> {
  /**
   * PickerPopup fires an open event with the picker once it is shown.
   */
  void showPickerRelativeTo(UIObject target, Picker<?> picker);
}
