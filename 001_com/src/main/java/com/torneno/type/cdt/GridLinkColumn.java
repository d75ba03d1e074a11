package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class GridLinkColumn extends AbstractCdt implements Component {
  public GridLinkColumn(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public GridLinkColumn(ExtendedDataTypeProvider provider) {
    super(provider, "GridLinkColumn");
  }
}
