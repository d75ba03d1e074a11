package com.torneno.type.cdt;

import java.util.List;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class GridField extends AbstractCdt implements Component, GridLike {
  public GridField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public GridField(ExtendedDataTypeProvider provider) {
    super(provider, "GridField");
  }

  public String getLabel() {
    return string("label");
  }

  public List<Object> getColumns() {
    return list("columns");
  }

  public int getTotalCount() {
    return integer("totalCount") == null ? 0 : integer("totalCount");
  }
}
