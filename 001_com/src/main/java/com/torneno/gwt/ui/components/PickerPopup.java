/*
 * Shows a picker's widget inside a FocusPanel in an auto-hiding popup and tracks whether that
 * panel has focus. showPickerRelativeTo swaps the widget in, positions the popup at the target and
 * then fires an OpenEvent carrying the picker, which is how the open handlers hear of it.
 */
package com.torneno.gwt.ui.components;

import com.google.gwt.event.dom.client.BlurEvent;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.dom.client.FocusEvent;
import com.google.gwt.event.dom.client.FocusHandler;
import com.google.gwt.event.logical.shared.OpenEvent;
import com.google.gwt.event.logical.shared.OpenHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.FocusPanel;
import com.google.gwt.user.client.ui.PopupPanel;
import com.google.gwt.user.client.ui.UIObject;
import com.google.gwt.user.client.ui.Widget;

/**
 * A popup that shows a picker's widget below the field; it closes when clicked outside.
 */
public class PickerPopup extends PopupPanel implements PickerDisplayer {
  private final FocusPanel focusPanel = new FocusPanel();
  /**
   * Set only by the panel's focus and blur handlers; false until the panel first gains focus.
   */
  private boolean focused;

  public PickerPopup() {
    super(true);
    setWidget(focusPanel);
    focusPanel.addFocusHandler(new FocusHandler() {
      @Override
      public void onFocus(FocusEvent event) {
        focused = true;
      }
    });
    focusPanel.addBlurHandler(new BlurHandler() {
      @Override
      public void onBlur(BlurEvent event) {
        focused = false;
      }
    });
  }

  /** @return whether the focus is in the popup */
  public boolean hasFocus() {
    return focused;
  }

  @Override
  public void showPickerRelativeTo(UIObject target, Picker<?> picker) {
    Widget widget = picker == null ? null : picker.asWidget();
    // A null picker, or one with no widget, shows nothing and fires no open event.
    if (widget == null) {
      return;
    }
    // The panel holds one widget, so this replaces the previous picker's widget.
    focusPanel.setWidget(widget);
    showRelativeTo(target);
    // Fired after showing, so open handlers find the popup already on the page.
    OpenEvent.<Picker<?>>fire(this, picker);
  }

  @Override
  public HandlerRegistration addOpenHandler(OpenHandler<Picker<?>> handler) {
    return addHandler(handler, OpenEvent.getType());
  }
}
