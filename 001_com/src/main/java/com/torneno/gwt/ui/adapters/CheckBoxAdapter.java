/*
 * Wraps a GWT CheckBox as a CheckBoxArchetype by forwarding each call to it, so value, handlers,
 * text, title, enabled state and visibility all live on the wrapped box and the adapter holds
 * nothing else. Several adapters over one box share its state.
 */
package com.torneno.gwt.ui.adapters;

import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.CheckBox;
import com.torneno.gwt.ui.components.CheckBoxArchetype;

/**
 * A GWT check box seen as a {@link CheckBoxArchetype}.
 */
public class CheckBoxAdapter implements CheckBoxArchetype {
  private final CheckBox checkBox;

  public CheckBoxAdapter(CheckBox checkBox) {
    this.checkBox = checkBox;
  }

  @Override
  public HandlerRegistration addClickHandler(ClickHandler handler) {
    return checkBox.addClickHandler(handler);
  }

  @Override
  public Boolean getValue() {
    // GWT's CheckBox reports false, not null, for an unchecked box.
    return checkBox.getValue();
  }

  @Override
  public void setValue(Boolean value) {
    // The one-argument setValue on a GWT CheckBox fires no ValueChangeEvent; use the two-argument
    // form to notify handlers.
    checkBox.setValue(value);
  }

  @Override
  public void setValue(Boolean value, boolean fireEvents) {
    checkBox.setValue(value, fireEvents);
  }

  @Override
  public HandlerRegistration addValueChangeHandler(ValueChangeHandler<Boolean> handler) {
    return checkBox.addValueChangeHandler(handler);
  }

  @Override
  public void fireEvent(GwtEvent<?> event) {
    // Events fired here reach the handlers registered on the wrapped box.
    checkBox.fireEvent(event);
  }

  @Override
  public boolean isEnabled() {
    return checkBox.isEnabled();
  }

  @Override
  public void setEnabled(boolean enabled) {
    checkBox.setEnabled(enabled);
  }

  @Override
  public String getText() {
    return checkBox.getText();
  }

  @Override
  public void setText(String text) {
    checkBox.setText(text);
  }

  @Override
  public String getTitle() {
    return checkBox.getTitle();
  }

  @Override
  public void setTitle(String title) {
    checkBox.setTitle(title);
  }

  @Override
  public boolean isVisible() {
    return checkBox.isVisible();
  }

  @Override
  public void setVisible(boolean visible) {
    checkBox.setVisible(visible);
  }
}
