/*
 * Wraps a TextBox and exposes its text as an InputValue of Number, turning text into a value with
 * a Parser and a value back into text with a Renderer. When the user commits an edit, the box's
 * String change is parsed and re-fired from this widget as an InputValue change. setValue goes the
 * other way and writes the value's text into the box, while focus, enabling, tab order and key and
 * blur handlers are forwarded to the box.
 */
package com.torneno.gwt.ui.components;

import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.dom.client.HasBlurHandlers;
import com.google.gwt.event.dom.client.HasKeyDownHandlers;
import com.google.gwt.event.dom.client.HasKeyUpHandlers;
import com.google.gwt.event.dom.client.KeyDownHandler;
import com.google.gwt.event.dom.client.KeyUpHandler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.i18n.client.NumberFormat;
import com.google.gwt.text.shared.AbstractRenderer;
import com.google.gwt.text.shared.Parser;
import com.google.gwt.text.shared.Renderer;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Focusable;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.gwt.user.client.ui.HasValue;
import com.google.gwt.user.client.ui.TextBox;
import com.talsatra.gwt.components.dui.ComponentFocusRegistrationService;
import com.talsatra.gwt.components.dui.InputFieldFocusHandler;
import com.talsatra.gwt.components.dui.IsFocusable;
import com.torneno.gwt.ui.aui.components.ImmutableInputValue;
import com.torneno.gwt.ui.aui.components.InputValue;

import java.text.ParseException;

/**
 * A text box for a number. Its value keeps the typed text when it is not a number, so that the
 * field can say so instead of losing what was typed.
 */
public class NumberInput extends Composite implements HasValue<InputValue<Number>>, Focusable, HasEnabled, IsFocusable,
    HasKeyUpHandlers, HasKeyDownHandlers, HasBlurHandlers {
  private final TextBox box = new TextBox();
  private final Parser<Number> parser;
  private final Renderer<Number> renderer;
  private InputValue<Number> value = new ImmutableInputValue<Number>(null);

  public NumberInput(final NumberFormat parserFormat, final NumberFormat rendererFormat) {
    this(new Parser<Number>() {
      @Override
      public Number parse(CharSequence text) throws ParseException {
        try {
          return parserFormat.parse(text.toString());
        } catch (NumberFormatException e) {
          // GWT's NumberFormat reports bad text with the unchecked NumberFormatException; turning
          // it into the checked ParseException is what lets parse(String) catch it and keep the
          // text, instead of the error escaping the change handler.
          throw new ParseException(text.toString(), 0);
        }
      }
    }, new AbstractRenderer<Number>() {
      @Override
      public String render(Number number) {
        // Null renders as empty text, so an empty value clears the box.
        return number == null ? "" : rendererFormat.format(number);
      }
    });
  }

  public NumberInput(Parser<Number> parser, Renderer<Number> renderer) {
    this.parser = parser;
    this.renderer = renderer;
    initWidget(box);
    box.addValueChangeHandler(new ValueChangeHandler<String>() {
      @Override
      public void onValueChange(ValueChangeEvent<String> event) {
        // The old value is held first so that the event below fires only when the old and new
        // values differ by equals.
        InputValue<Number> old = value;
        value = parse(event.getValue());
        ValueChangeEvent.fireIfNotEqual(NumberInput.this, old, value);
      }
    });
  }

  /** @return the number the text stands for; text that is no number is kept as unparseable */
  InputValue<Number> parse(String text) {
    // Null, empty and blank text all give an empty value, not an unparseable one, so "  " just
    // clears the number.
    if (text == null || text.trim().isEmpty()) {
      return new ImmutableInputValue<Number>(null);
    }
    try {
      // The parser sees the trimmed text, so " 12 " parses as 12.
      return new ImmutableInputValue<Number>(parser.parse(text.trim()));
    } catch (ParseException e) {
      // Unparseable text is kept untrimmed, so "12a" stays "12a" and setValue can put back exactly
      // what was typed.
      return new ImmutableInputValue<Number>(null, true, text);
    }
  }

  @Override
  public InputValue<Number> getValue() {
    return value;
  }

  @Override
  public void setValue(InputValue<Number> newValue) {
    setValue(newValue, false);
  }

  @Override
  public void setValue(InputValue<Number> newValue, boolean fireEvents) {
    InputValue<Number> old = value;
    value = newValue == null ? new ImmutableInputValue<Number>(null) : newValue;
    // Unparseable and empty values show their kept text, or nothing when none is kept; only a real
    // number goes through the renderer. setText fires no change event, so this does not loop back
    // through the box's handler.
    if (value.isTextUnparseable() || value.getValue() == null) {
      box.setText(value.getUnparseableText() == null ? "" : value.getUnparseableText());
    } else {
      box.setText(renderer.render(value.getValue()));
    }
    if (fireEvents) {
      ValueChangeEvent.fireIfNotEqual(this, old, value);
    }
  }

  @Override
  public HandlerRegistration addValueChangeHandler(ValueChangeHandler<InputValue<Number>> handler) {
    // Value change handlers are added on this composite, so they get the InputValue events fired
    // by this widget, not the box's String events.
    return addHandler(handler, ValueChangeEvent.getType());
  }

  @Override
  public void registerFocusableElements(ComponentFocusRegistrationService focusService) {
    focusService.add(new InputFieldFocusHandler(box));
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
  public HandlerRegistration addKeyUpHandler(KeyUpHandler handler) {
    // Key and blur handlers are added on the inner box, so those events carry the box as their
    // source.
    return box.addKeyUpHandler(handler);
  }

  @Override
  public HandlerRegistration addKeyDownHandler(KeyDownHandler handler) {
    return box.addKeyDownHandler(handler);
  }

  @Override
  public HandlerRegistration addBlurHandler(BlurHandler handler) {
    return box.addBlurHandler(handler);
  }
}
