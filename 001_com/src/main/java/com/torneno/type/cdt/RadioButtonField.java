package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasDisabled;

import com.torneno.core.expr.portable.cdt.HasRequired;

import com.torneno.core.expr.portable.cdt.HasInstructions;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.core.expr.portable.cdt.HasLabelPosition;

import com.torneno.core.expr.portable.cdt.RadioButtonChoiceLayout;

import com.torneno.core.expr.portable.cdt.LabelPosition;

import java.util.List;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class RadioButtonField extends AbstractCdt implements Component, RadioButtonFieldLike<String, Object>, HasLabelPosition, HasLabel, HasInstructions, HasRequired, HasDisabled, HasHelpTooltip, HasValidations, SelectionField {
  public RadioButtonField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public RadioButtonField(ExtendedDataTypeProvider provider) {
    super(provider, "RadioButtonField");
  }

  @Override
  public Object getValue() {
    return plainValue("value");
  }

  @Override
  public List<String> getChoices() {
    return list("choiceLabels");
  }

  @Override
  public String getLabel() {
    return string("label");
  }

  @Override
  public String getInstructions() {
    return string("instructions");
  }

  @Override
  public LabelPosition getLabelPosition() {
    return enumValue("labelPosition", LabelPosition.values(), LabelPosition.ABOVE);
  }

  @Override
  public boolean isRequired() {
    return bool("required");
  }

  @Override
  public boolean isDisabled() {
    return bool("disabled");
  }

  @Override
  public List<ValidationMessage> getValidations() {
    return list("validations");
  }

  public RadioButtonChoiceLayout getChoiceLayout() {
    return enumValue("choiceLayout", RadioButtonChoiceLayout.values(), RadioButtonChoiceLayout.STACKED);
  }

  public String getHelpTooltip() {
    return string("helpTooltip");
  }

  public List<String> getSaveInto() {
    return list("saveInto");
  }
}
