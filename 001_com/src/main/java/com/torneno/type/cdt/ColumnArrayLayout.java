package com.torneno.type.cdt;

import java.util.List;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class ColumnArrayLayout extends AbstractCdt implements Component, ColumnArrayLayoutLike<Object> {
  public ColumnArrayLayout(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public ColumnArrayLayout(ExtendedDataTypeProvider provider) {
    super(provider, "ColumnArrayLayout");
  }

  public List<? extends ColumnLayoutLike> getColumns() {
    return list("columns");
  }

  public boolean getFillParent() {
    return bool("fillParent");
  }
}
