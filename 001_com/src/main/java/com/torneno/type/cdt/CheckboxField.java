package com.torneno.type.cdt;

import java.util.List;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class CheckboxField extends AbstractCdt implements Component, CheckboxFieldLike<Object, Object> {
  public CheckboxField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public CheckboxField(ExtendedDataTypeProvider provider) {
    super(provider, "CheckboxField");
  }

  public List<Object> getChoices() {
    return this.<Object>list("choices");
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
}
