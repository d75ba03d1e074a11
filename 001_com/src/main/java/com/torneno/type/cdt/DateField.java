package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.Align;

import com.torneno.core.expr.portable.cdt.LabelPosition;

import java.util.List;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class DateField<T0> extends AbstractCdt implements Component, DateFieldLike<Object> {
  public DateField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public DateField(ExtendedDataTypeProvider provider) {
    super(provider, "DateField");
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

  public Object getValue() {
    return model("value");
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
    return enumValue("labelPosition", LabelPosition.values(), null);
  }

  @Override
  public Align getAlign() {
    return enumValue("align", Align.values(), null);
  }
}
