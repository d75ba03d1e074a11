package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class GridImageColumn extends AbstractCdt implements Component {
  public GridImageColumn(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public GridImageColumn(ExtendedDataTypeProvider provider) {
    super(provider, "GridImageColumn");
  }

  public Object getSize() {
    return model("size");
  }
}
