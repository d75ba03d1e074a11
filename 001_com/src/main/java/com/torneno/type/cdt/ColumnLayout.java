package com.torneno.type.cdt;

import java.util.List;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class ColumnLayout extends AbstractCdt implements Component, ColumnLayoutLike {
  public ColumnLayout(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public ColumnLayout(ExtendedDataTypeProvider provider) {
    super(provider, "ColumnLayout");
  }

  public List<Object> getContents() {
    return list("contents");
  }
}
