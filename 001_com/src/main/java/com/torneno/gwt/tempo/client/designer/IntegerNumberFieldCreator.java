/*
 * Creates a number field for whole numbers: values from the model arrive as Numbers, values
 * leaving the widget are stored as INTEGER typed values holding a long, and validation adds a
 * range check after the superclass checks.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.torneno.core.expr.portable.cdt.LabelPositions;
import com.torneno.gwt.ui.aui.IntegerNumberParser;
import com.torneno.gwt.ui.aui.NumberRenderer;
import com.torneno.gwt.ui.aui.components.ImmutableInputValue;
import com.torneno.gwt.ui.aui.components.InputValue;
import com.torneno.gwt.ui.aui.components.NumberField;
import com.torneno.gwt.ui.aui.components.NumberFieldArchetype;
import com.torneno.gwt.ui.gwtcomponents.GwtComponents;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.cdt.IntegerFieldLike;

public class IntegerNumberFieldCreator extends NumberFieldCreator<IntegerFieldLike> {

  //Highest/lowest values accepted by the field's validation.
  public static final long MAX_ALLOWED_INTEGER = (long)Integer.MAX_VALUE - 1L;
  /**
   * Mirror of the maximum: the accepted range runs from -2147483646 to 2147483646, so
   * Integer.MAX_VALUE and Integer.MIN_VALUE themselves are rejected.
   */
  public static final long MIN_ALLOWED_INTEGER = -2147483646L;

  public IntegerNumberFieldCreator(ComponentStore store,
                                UIManagerEventBus eventBus,
                                ComponentModel<NumberFieldArchetype, IntegerFieldLike> model) {
    // The label position is computed from the configuration with the number field defaults before
    // the superclass constructor runs, which is why the helper is static.
    super(store, eventBus, model, new NumberField(IntegerNumberParser.instance(),
        NumberRenderer.instance(), labelPosition(model.getConfiguration())));
  }

  private static FieldLayout.ClientLabelPosition labelPosition(Object config) {
    return GwtComponents.labelPosition(config, LabelPositions.NUMBER_FIELD);
  }

  @Override
  protected InputValue<Number> valueForWidget(final Object value) {
    // Casts directly; a value that is not a Number throws ClassCastException.
    return new ImmutableInputValue<Number>((Number) value);
  }

  @Override
  protected TypedValue valueForModel(final InputValue<Number> value) {
    Number v = value == null ? null : value.getValue();
    // A missing input or value stores an INTEGER typed value holding null; otherwise longValue is
    // used, which for a Double drops the fraction, e.g. 3.9 becomes 3.
    return new TypedValue(TalsatraTypeLong.INTEGER, v == null ? null : v.longValue());
  }

  @Override
  TypedValue findNumber(TypedValue tv) {
    return textFormatter.findInteger(tv);
  }

  @Override
  protected GwtValidationMessage validateNumber(InputValue<Number> value) {
    // The range check runs only when the superclass found no problem and there is an input; e.g.
    // 2147483647 gives numberTooLarge and -2147483647 gives numberTooSmall.
    GwtValidationMessage gwtValidate = super.validateNumber(value);
    if (gwtValidate == null && value != null) {
      long number = value.getValue().longValue();
      if (number > MAX_ALLOWED_INTEGER) {
        return new GwtValidationMessage(getTextBundle().numberTooLarge());
      } else if (number < MIN_ALLOWED_INTEGER) {
        return new GwtValidationMessage(getTextBundle().numberTooSmall());
      }
    }
    return gwtValidate;
  }

}
