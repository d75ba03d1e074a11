package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class FloatingPointField extends AbstractCdt implements Component, FloatingPointFieldLike {
  public FloatingPointField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public FloatingPointField(ExtendedDataTypeProvider provider) {
    super(provider, "FloatingPointField");
  }
}
