package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class GridColumn extends AbstractCdt implements Component {
  public GridColumn(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public GridColumn(ExtendedDataTypeProvider provider) {
    super(provider, "GridColumn");
  }

  public String getField() {
    return string("field");
  }

  public String getLabel() {
    return string("label");
  }
}
