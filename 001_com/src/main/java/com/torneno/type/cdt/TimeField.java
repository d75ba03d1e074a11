package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasDisabled;

import com.torneno.core.expr.portable.cdt.HasReadOnly;

import com.torneno.core.expr.portable.cdt.HasRequired;

import com.torneno.core.expr.portable.cdt.HasInstructions;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.core.expr.portable.cdt.HasLabelPosition;

import java.util.List;

import com.torneno.core.expr.portable.cdt.LabelPosition;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class TimeField extends AbstractCdt implements Component, TimeFieldLike, HasLabelPosition, HasLabel, HasInstructions, HasRequired, HasReadOnly, HasDisabled, HasValidations {
  public TimeField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public TimeField(ExtendedDataTypeProvider provider) {
    super(provider, "TimeField");
  }

  public String getInstructions() {
    return string("instructions");
  }

  public String getLabel() {
    return string("label");
  }

  public Object getValue() {
    return plainValue("value");
  }

  public boolean isDisabled() {
    return bool("disabled");
  }

  public boolean isReadOnly() {
    return bool("readOnly");
  }

  public boolean isRequired() {
    return bool("required");
  }

  @Override
  public LabelPosition getLabelPosition() {
    return enumValue("labelPosition", LabelPosition.values(), LabelPosition.ABOVE);
  }

  @Override
  public List<ValidationMessage> getValidations() {
    return list("validations");
  }

  public List<String> getSaveInto() {
    return list("saveInto");
  }
}
