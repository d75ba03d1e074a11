package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class BooleanField extends AbstractCdt implements Component, BooleanFieldLike {
  public BooleanField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public BooleanField(ExtendedDataTypeProvider provider) {
    super(provider, "BooleanField");
  }
}
