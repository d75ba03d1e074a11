/*
 * Wraps a GWT ButtonBase so code written against the project's Button interface can drive it. Each
 * method forwards straight to the wrapped button, so handlers, text, title, enabled state and
 * visibility all live on that widget and the adapter keeps no state of its own.
 */
package com.torneno.gwt.ui.adapters;

import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.ButtonBase;

/**
 * A GWT button seen as a {@link com.torneno.gwt.ui.Button}.
 */
public class ButtonAdapter implements com.torneno.gwt.ui.Button {
  private final ButtonBase button;

  public ButtonAdapter(ButtonBase button) {
    this.button = button;
  }

  @Override
  public HandlerRegistration addClickHandler(ClickHandler handler) {
    return button.addClickHandler(handler);
  }

  @Override
  public void fireEvent(GwtEvent<?> event) {
    // Events fired here reach the wrapped button's handlers, including any added through
    // addClickHandler.
    button.fireEvent(event);
  }

  @Override
  public boolean isEnabled() {
    return button.isEnabled();
  }

  @Override
  public void setEnabled(boolean enabled) {
    button.setEnabled(enabled);
  }

  @Override
  public String getText() {
    return button.getText();
  }

  @Override
  public void setText(String text) {
    button.setText(text);
  }

  @Override
  public String getTitle() {
    return button.getTitle();
  }

  @Override
  public void setTitle(String title) {
    button.setTitle(title);
  }

  @Override
  public boolean isVisible() {
    return button.isVisible();
  }

  @Override
  public void setVisible(boolean visible) {
    button.setVisible(visible);
  }
}
