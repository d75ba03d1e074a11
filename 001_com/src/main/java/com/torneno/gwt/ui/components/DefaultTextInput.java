/*
 * Wraps one GWT text box and forwards its properties, focus and DOM handlers to it, but handles
 * value-change events itself: each change in the box is fired again from this composite with the
 * value that getValue returns, trimmed if auto-trim is on. The placeholder attribute holds the
 * empty text. A failed validation is drawn on the box as a border colour and a title built from
 * the messages.
 */
package com.torneno.gwt.ui.components;

import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.FocusHandler;
import com.google.gwt.event.dom.client.KeyDownHandler;
import com.google.gwt.event.dom.client.KeyUpHandler;
import com.google.gwt.event.dom.client.MouseDownHandler;
import com.google.gwt.event.dom.client.MouseUpHandler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.TextBox;
import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.talsatra.gwt.styles.Palette;
import com.torneno.gwt.ui.aui.components.BaseValidatableComposite;

import java.util.List;

/**
 * The default {@link TextInput}: a text box that shows the text it holds while empty, can trim its
 * value, and shows a failed validation with a red border and the messages as its title.
 */
public class DefaultTextInput extends BaseValidatableComposite<String> implements TextInput {
  private final TextBox box = new TextBox();
  /**
   * Off by default. When on, only what getValue returns is trimmed; the box's text keeps its
   * spaces.
   */
  private boolean autoTrim;

  public DefaultTextInput() {
    initWidget(box);
    box.addValueChangeHandler(new ValueChangeHandler<String>() {
      @Override
      public void onValueChange(ValueChangeEvent<String> event) {
        // Handlers added through addValueChangeHandler sit on this composite, not on the box, so
        // the event is fired again here with getValue. With auto-trim on, typing " a " reports
        // "a".
        ValueChangeEvent.fire(DefaultTextInput.this, getValue());
      }
    });
  }

  public void setInputWidth(String width) {
    box.setWidth(width);
  }

  /** @return the text, trimmed when auto-trim is on */
  @Override
  public String getValue() {
    String value = box.getValue();
    return autoTrim && value != null ? value.trim() : value;
  }

  @Override
  public void setValue(String value) {
    setValue(value, false);
  }

  @Override
  public void setValue(String value, boolean fireEvents) {
    // Writing without events keeps the box's own handler from firing. The single event, if one is
    // asked for, comes from the next line, and it fires even when the value did not change.
    box.setValue(value, false);
    if (fireEvents) {
      ValueChangeEvent.fire(this, getValue());
    }
  }

  /**
   * Sets the text without firing any value-change event.
   */
  public void setText(String text) {
    box.setText(text);
  }

  @Override
  public void setAutoTrim(boolean autoTrim) {
    this.autoTrim = autoTrim;
  }

  @Override
  public void setMaxLength(int length) {
    box.setMaxLength(length);
  }

  @Override
  public void setCursorPos(int pos) {
    box.setCursorPos(pos);
  }

  @Override
  public boolean isEnabled() {
    return box.isEnabled();
  }

  @Override
  public void setEnabled(boolean enabled) {
    box.setEnabled(enabled);
  }

  @Override
  public boolean isReadOnly() {
    return box.isReadOnly();
  }

  @Override
  public void setReadOnly(boolean readOnly) {
    box.setReadOnly(readOnly);
  }

  @Override
  public void setEmptyText(String text) {
    // Null or empty text removes the placeholder attribute rather than leaving an empty one.
    if (text == null || text.isEmpty()) {
      box.getElement().removeAttribute("placeholder");
    } else {
      box.getElement().setAttribute("placeholder", text);
    }
  }

  @Override
  public String getEmptyText() {
    return box.getElement().getAttribute("placeholder");
  }

  @Override
  public String getLabelForId() {
    String id = box.getElement().getId();
    // The id is created once, on the first request, and kept on the element, so a label's for
    // attribute keeps pointing at this box.
    if (id == null || id.isEmpty()) {
      id = com.google.gwt.dom.client.Document.get().createUniqueId();
      box.getElement().setId(id);
    }
    return id;
  }

  @Override
  public String getBorderColor() {
    return box.getElement().getStyle().getBorderColor();
  }

  @Override
  public void setBorderColor(String color) {
    box.getElement().getStyle().setBorderColor(color);
  }

  @Override
  public void clearBordercolor() {
    box.getElement().getStyle().clearBorderColor();
  }

  @Override
  protected void displayValidationMessage(List<GwtValidationMessage> messages) {
    // The border takes the failed colour even when the list is null or empty. The title lists the
    // message texts one per line, so "Required" and "Too short" give a two-line title.
    setBorderColor(Palette.failedValidationBorderColor());
    StringBuilder title = new StringBuilder();
    if (messages != null) {
      for (GwtValidationMessage message : messages) {
        if (title.length() > 0) {
          title.append('\n');
        }
        title.append(message.getMessage());
      }
    }
    box.setTitle(title.toString());
  }

  @Override
  protected void clearValidationMessage() {
    // Only the failed-validation colour is removed, so a border colour set through setBorderColor
    // for another reason stays.
    if (Palette.failedValidationBorderColor().equals(getBorderColor())) {
      clearBordercolor();
    }
    box.setTitle("");
  }

  @Override
  public int getTabIndex() {
    return box.getTabIndex();
  }

  @Override
  public void setTabIndex(int index) {
    box.setTabIndex(index);
  }

  @Override
  public void setAccessKey(char key) {
    box.setAccessKey(key);
  }

  @Override
  public void setFocus(boolean focused) {
    box.setFocus(focused);
  }

  @Override
  public HandlerRegistration addValueChangeHandler(ValueChangeHandler<String> handler) {
    // Registered on this composite, where the constructor's handler and setValue fire the event,
    // rather than on the box.
    return addHandler(handler, ValueChangeEvent.getType());
  }

  @Override
  public HandlerRegistration addClickHandler(ClickHandler handler) {
    return box.addClickHandler(handler);
  }

  @Override
  public HandlerRegistration addFocusHandler(FocusHandler handler) {
    return box.addFocusHandler(handler);
  }

  @Override
  public HandlerRegistration addBlurHandler(BlurHandler handler) {
    return box.addBlurHandler(handler);
  }

  @Override
  public HandlerRegistration addKeyDownHandler(KeyDownHandler handler) {
    return box.addKeyDownHandler(handler);
  }

  @Override
  public HandlerRegistration addKeyUpHandler(KeyUpHandler handler) {
    return box.addKeyUpHandler(handler);
  }

  @Override
  public HandlerRegistration addMouseDownHandler(MouseDownHandler handler) {
    return box.addMouseDownHandler(handler);
  }

  @Override
  public HandlerRegistration addMouseUpHandler(MouseUpHandler handler) {
    return box.addMouseUpHandler(handler);
  }
}
