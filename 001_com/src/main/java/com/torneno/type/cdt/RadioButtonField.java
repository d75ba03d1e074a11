package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class RadioButtonField extends AbstractCdt implements Component, RadioButtonFieldLike<Object, Object> {
  public RadioButtonField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public RadioButtonField(ExtendedDataTypeProvider provider) {
    super(provider, "RadioButtonField");
  }
}
