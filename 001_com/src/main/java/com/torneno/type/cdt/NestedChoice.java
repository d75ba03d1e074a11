package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class NestedChoice extends AbstractCdt {
  public NestedChoice(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public NestedChoice(ExtendedDataTypeProvider provider) {
    super(provider, "NestedChoice");
  }
}
