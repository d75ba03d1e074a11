/*
 * A radio button component built on AbstractSelectionField. Beyond what the superclass gives, it
 * reads only the choice layout.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.RadioButtonChoiceLayout;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class RadioButtonField extends AbstractSelectionField implements RadioButtonFieldLike<String, Object> {
  public RadioButtonField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public RadioButtonField(ExtendedDataTypeProvider provider) {
    super(provider, "RadioButtonField");
  }

  /**
   * The stored choiceLayout is looked up among the RadioButtonChoiceLayout constants, with STACKED
   * handed to enumValue as the default.
   */
  public RadioButtonChoiceLayout getChoiceLayout() {
    return enumValue("choiceLayout", RadioButtonChoiceLayout.values(), RadioButtonChoiceLayout.STACKED);
  }
}
