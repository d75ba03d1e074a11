package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasDisabled;

import com.torneno.core.expr.portable.cdt.HasRequired;

import com.torneno.core.expr.portable.cdt.HasInstructions;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.core.expr.portable.cdt.HasLabelPosition;

import java.util.List;

import com.torneno.core.expr.portable.cdt.LabelPosition;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class MultipleDropdownField extends AbstractCdt implements Component, DropdownFieldLike<String, Object>, HasLabelPosition, HasLabel, HasInstructions, HasRequired, HasDisabled, HasValidations, SelectionField, HasHelpTooltip {
  public MultipleDropdownField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public MultipleDropdownField(ExtendedDataTypeProvider provider) {
    super(provider, "MultipleDropdownField");
  }

  public Boolean getForceLtr() {
    return Boolean.valueOf(bool("forceLtr"));
  }

  public LabelPosition getLabelPosition() {
    return enumValue("labelPosition", LabelPosition.values(), LabelPosition.ABOVE);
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

  @Override
  public String getLabel() {
    return string("label");
  }

  @Override
  public String getInstructions() {
    return string("instructions");
  }

  @Override
  public boolean isDisabled() {
    return bool("disabled");
  }

  @Override
  public List<ValidationMessage> getValidations() {
    return list("validations");
  }

  public List<String> getSaveInto() {
    return list("saveInto");
  }
}
