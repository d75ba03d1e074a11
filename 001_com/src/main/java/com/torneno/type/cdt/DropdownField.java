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

public class DropdownField extends AbstractCdt implements Component, DropdownFieldLike<String, Object>, HasLabelPosition, HasLabel, HasInstructions, HasRequired, HasDisabled, HasValidations, SelectionField, HasHelpTooltip {
  public DropdownField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public DropdownField(ExtendedDataTypeProvider provider) {
    super(provider, "DropdownField");
  }

  public Boolean getForceLtr() {
    return Boolean.valueOf(bool("forceLtr"));
  }

  public String getHelpTooltip() {
    return string("helpTooltip");
  }

  public Object getValue() {
    return plainValue("value");
  }

  public List<String> getChoices() {
    return list("choiceLabels");
  }

  public boolean isRequired() {
    return bool("required");
  }

  public String getLabel() {
    return string("label");
  }

  public List<String> getSaveInto() {
    return list("saveInto");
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
  public boolean isDisabled() {
    return bool("disabled");
  }

  @Override
  public List<ValidationMessage> getValidations() {
    return list("validations");
  }
}
