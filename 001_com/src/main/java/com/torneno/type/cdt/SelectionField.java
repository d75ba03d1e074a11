package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class SelectionField extends AbstractCdt implements Component {
  public SelectionField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public SelectionField(ExtendedDataTypeProvider provider) {
    super(provider, "SelectionField");
  }
}
