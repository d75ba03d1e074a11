package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class DateTimeField<T0> extends AbstractCdt implements Component, DateTimeFieldLike<Object> {
  public DateTimeField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public DateTimeField(ExtendedDataTypeProvider provider) {
    super(provider, "DateTimeField");
  }
}
