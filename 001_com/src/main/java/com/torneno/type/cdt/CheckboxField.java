package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasDisabled;

import com.torneno.core.expr.portable.cdt.HasRequired;

import com.torneno.core.expr.portable.cdt.HasInstructions;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.core.expr.portable.cdt.HasLabelPosition;

import com.torneno.core.expr.portable.cdt.LabelPosition;

import java.util.List;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class CheckboxField extends AbstractCdt implements Component, CheckboxFieldLike<String, Object>, HasLabelPosition, HasLabel, HasInstructions, HasRequired, HasDisabled, HasHelpTooltip, HasValidations, SelectionField {
  public CheckboxField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public CheckboxField(ExtendedDataTypeProvider provider) {
    super(provider, "CheckboxField");
  }

  public String getHelpTooltip() {
    return string("helpTooltip");
  }

  public String getInstructions() {
    return string("instructions");
  }

  public String getLabel() {
    return string("label");
  }

  public List<ValidationMessage> getValidations() {
    return list("validations");
  }

  public boolean isDisabled() {
    return bool("disabled");
  }

  public boolean isRequired() {
    return bool("required");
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
  public LabelPosition getLabelPosition() {
    return enumValue("labelPosition", LabelPosition.values(), LabelPosition.ABOVE);
  }

  public List<String> getSaveInto() {
    return list("saveInto");
  }
}
