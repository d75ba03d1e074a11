/*
 * Wraps a NumberInput in a field layout that can show either the editable input or read-only text.
 * Both public constructors build a NumberInput, one from number formats and one from a parser and
 * renderer, and then pass it to the private constructor, which binds it through the Owner holder
 * and places it in the layout. setValue updates the input and also refreshes the read-only text,
 * so the two views show the same value. Key and blur handler registration and the input element
 * are delegated to the input.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.torneno.core.expr.portable.cdt.LabelPositions;
import com.torneno.gwt.ui.aui.components.fieldlayout.FocusableReadOnlyEditValidatingFieldLayoutComponent;
import com.torneno.gwt.ui.components.NumberInput;
import com.torneno.gwt.ui.components.ReadOnlyNumberRenderer;
import com.torneno.gwt.ui.gwtcomponents.GwtComponents;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.dom.client.KeyDownHandler;
import com.google.gwt.event.dom.client.KeyUpHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.i18n.client.NumberFormat;
import com.google.gwt.text.shared.Parser;
import com.google.gwt.text.shared.Renderer;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.Element;
import com.google.gwt.user.client.ui.Widget;

import java.math.BigDecimal;

@SailSelectionCompatible
public class NumberField extends FocusableReadOnlyEditValidatingFieldLayoutComponent<InputValue<Number>, NumberInput>
    implements NumberFieldArchetype {

  interface Binder extends UiBinder<Widget, Owner> {}
  /**
   * Carries the already built NumberInput, so UiBinder uses it as a provided field instead of
   * creating its own.
   */
  static class Owner {

    @UiField(provided = true)
    final NumberInput numberInput;

    Owner(NumberInput numberInput) {
      this.numberInput = numberInput;
    }
  }

  private static final Binder binder = GWT.create(Binder.class);
  private static final Renderer<Number> RENDERER = ReadOnlyNumberRenderer.instance();
  private static final FieldLayout.ClientLabelPosition EDIT_LABEL_POSITION =
      GwtComponents.labelPosition(LabelPositions.NUMBER_FIELD);
  private static final FieldLayout.ClientLabelPosition READONLY_LABEL_POSITION =
      GwtComponents.labelPosition(LabelPositions.NUMBER_FIELD);

  public NumberField(
      final NumberFormat parserFormat,
      final NumberFormat rendererFormat,
      final FieldLayout.ClientLabelPosition labelPosition) {
    this(new NumberInput(parserFormat, rendererFormat), labelPosition);
  }

  public NumberField(
      final Parser<Number> parser,
      final Renderer<Number> renderer,
      final FieldLayout.ClientLabelPosition labelPosition) {
    this(new NumberInput(parser, renderer), labelPosition);
  }

  private NumberField(NumberInput numberInput, FieldLayout.ClientLabelPosition labelPosition) {
    super(labelPosition, false);
    // The widget returned by binding is not kept; the layout holds the NumberInput itself.
    binder.createAndBindUi(new Owner(numberInput));
    fieldLayout.setWidget(numberInput);
  }

  @Override
  protected FieldLayout.Type type() {
    return FieldLayout.Type.SIMPLE;
  }

  @Override
  protected FieldLayout.InstructionsPosition instructionsPosition() {
    return FieldLayout.InstructionsPosition.BOTTOM;
  }

  @Override
  protected FieldLayout.Type readOnlyType() {
    return FieldLayout.Type.BASE;
  }

  @Override
  protected FieldLayout.ClientLabelPosition readOnlyLabelPosition(FieldLayout.ClientLabelPosition labelPosition) {
    return labelPosition;
  }

  @Override
  protected FieldLayout.InstructionsPosition readOnlyInstructionsPosition() {
    return FieldLayout.InstructionsPosition.BOTTOM;
  }

  @Override
  protected String[] readOnlyElementStyles(final boolean inGrid) {
    // Inside a grid the read-only element gets the grid variant of the paragraph and read-only
    // styles.
    if (inGrid) {
      return readOnlyParagraphStyleAndAuiFieldReadOnlyInGrid();
    } else {
      return readOnlyParagraphStyleAndAuiFieldReadOnly();
    }
  }

  /**
   * A null value shows empty text. A value flagged unparseable, or one holding no number, shows
   * its stored unparseable text. Otherwise the number is converted through its double value to a
   * BigDecimal and rendered; for example, 2.5 becomes BigDecimal 2.5 before rendering.
   */
  private void setReadOnlyValue(InputValue<Number> value) {
    String text = "";
    if (value != null) {
      if (value.isTextUnparseable() || value.getValue() == null) {
        text = value.getUnparseableText();
      } else {
        text = RENDERER.render(BigDecimal.valueOf(value.getValue().doubleValue()));
      }
    }
    setReadOnlyText(text);
  }

  // HasValue

  @Override
  public void setValue(InputValue<Number> value, boolean fireEvents) {
    // The input is updated first, and the read-only text is then refreshed from the same value, so
    // switching between edit and read-only mode shows matching content.
    input().setValue(value, fireEvents);
    setReadOnlyValue(value);
  }

  @Override
  public HandlerRegistration addKeyUpHandler(KeyUpHandler handler) {
    return input().addKeyUpHandler(handler);
  }

  @Override
  public HandlerRegistration addBlurHandler(BlurHandler handler) {
    return input().addBlurHandler(handler);
  }

  @Override
  public HandlerRegistration addKeyDownHandler(KeyDownHandler handler) {
    return input().addKeyDownHandler(handler);
  }

  @Override
  public Element getInputElement() {
    return input().getElement();
  }
  
}
