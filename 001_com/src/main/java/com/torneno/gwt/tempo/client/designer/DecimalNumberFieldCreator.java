/*
 * Specializes the number field creator for decimal values: it builds a NumberField with the shared
 * parser, renderer and number-field label position. It converts between the widget's Number values
 * and DOUBLE typed values for the model. findNumber hands lookup to the text formatter's decimal
 * search.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.ui.FieldLayout;
import com.torneno.core.expr.portable.cdt.LabelPositions;
import com.torneno.gwt.ui.aui.NumberParser;
import com.torneno.gwt.ui.aui.NumberRenderer;
import com.torneno.gwt.ui.aui.components.ImmutableInputValue;
import com.torneno.gwt.ui.aui.components.InputValue;
import com.torneno.gwt.ui.aui.components.NumberField;
import com.torneno.gwt.ui.aui.components.NumberFieldArchetype;
import com.torneno.gwt.ui.gwtcomponents.GwtComponents;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.cdt.FloatingPointFieldLike;

public class DecimalNumberFieldCreator extends NumberFieldCreator<FloatingPointFieldLike> {

  public DecimalNumberFieldCreator(
          ComponentStore store,
          UIManagerEventBus eventBus,
          ComponentModel<NumberFieldArchetype, FloatingPointFieldLike> model) {
    super(store, eventBus, model, new NumberField(NumberParser.instance(), NumberRenderer.instance(), labelPosition(model
            .getConfiguration())));
  }

  /**
   * Static because it is called in the argument to super, before the instance exists.
   */
  private static FieldLayout.ClientLabelPosition labelPosition(Object source) {
    return GwtComponents.labelPosition(source, LabelPositions.NUMBER_FIELD);
  }

  @Override
  protected InputValue<Number> valueForWidget(Object value) {
    // The cast means a non-Number value raises ClassCastException, while null is wrapped as is.
    return new ImmutableInputValue<Number>((Number) value);
  }

  @Override
  protected TypedValue valueForModel(InputValue<Number> value) {
    // A missing widget value or number gives a DOUBLE typed value holding null; any other Number
    // is widened, so an integer 3 is stored as 3.0.
    Number v = value == null ? null : value.getValue();
    return new TypedValue(TalsatraTypeLong.DOUBLE, v == null ? null : v.doubleValue());
  }

  @Override
  TypedValue findNumber(TypedValue tv) {
    return textFormatter.findDecimal(tv);
  }  

}
