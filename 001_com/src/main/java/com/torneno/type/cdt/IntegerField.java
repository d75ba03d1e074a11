package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class IntegerField extends AbstractCdt implements Component, IntegerFieldLike {
  public IntegerField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public IntegerField(ExtendedDataTypeProvider provider) {
    super(provider, "IntegerField");
  }
}
