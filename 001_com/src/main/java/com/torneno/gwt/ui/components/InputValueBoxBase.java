package com.torneno.gwt.ui.components;

import com.torneno.gwt.ui.aui.components.ImmutableInputValue;
import com.torneno.gwt.ui.aui.components.InputValue;
import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.dom.client.Element;
import com.google.gwt.text.shared.AbstractRenderer;
import com.google.gwt.text.shared.Parser;
import com.google.gwt.text.shared.Renderer;
import com.google.gwt.user.client.ui.ValueBoxBase;

import java.text.ParseException;

/**
 * Abstract ValueBoxBase to allow for use of InputValue in a
 * way that makes more sense to a SAIL user, e.g. instead of
 * binding to a text box that converts things to text and
 * changes their value, we can bind to an InputValueTextBox
 * and just update the value.  We can preserve the concerns of the
 * type T of this InputValueBoxBase when using the ValueChangeEvent
 * rather than always using InputValue<T>
 *
 */
public abstract class InputValueBoxBase<T> extends ValueBoxBase<InputValue<T>> {
  /**
   * Wraps the plain renderer and parser of T so the box holds an InputValue that can carry
   * unparseable text instead of losing it.
   */
  protected InputValueBoxBase(Element elem, Renderer<T> renderer, Parser<T> parser) {
    super(elem, new InputValueRenderer<T>(renderer), new InputValueParser<T>(parser));
  }
  
  @VisibleForTesting
  static class InputValueRenderer<X> extends AbstractRenderer<InputValue<X>> {
    private final Renderer<X> renderer;
    
    public InputValueRenderer(Renderer<X> renderer) {
      this.renderer = renderer;
    }
    
    /**
     * Null renders as empty. Unparseable input is shown exactly as typed, and a null inner value
     * also renders as empty.
     */
    @Override
    public String render(InputValue<X> value) {
      String textToDisplay = "";
      if (value == null) {
        return textToDisplay;
      }
      if (value.isTextUnparseable()) {
        textToDisplay = value.getUnparseableText();
      } else if (value.getValue() != null) {
        textToDisplay = renderer.render(value.getValue());
      }
      return textToDisplay;
    }
  }
  
  @VisibleForTesting
  static class InputValueParser<X> implements Parser<InputValue<X>> {
    private final Parser<X> parser;
    
    public InputValueParser(Parser<X> parser) {
      this.parser = parser;
    }
    
    /**
     * Never throws. A parse failure keeps the raw text, e.g. "12a" for a number gives a null
     * value, unparseable true and text "12a".
     */
    @Override
    public InputValue<X> parse(CharSequence text) throws ParseException {
      X value = null;
      boolean unparseable = false;
      // Empty input gives null rather than an InputValue, so clearing the box clears the value.
      if ("".equals(text.toString())) {
        return null;
      }
      
      try {
        value = parser.parse(text);
      } catch (ParseException e) {
        unparseable = true;
      }
      
      return new ImmutableInputValue<>(
          value,
          unparseable,
          unparseable ? text.toString() : null);
    }

  }
}
