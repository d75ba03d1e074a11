/*
 * Reads and writes the columns field as a list of ColumnLayoutLike, and reads fillParent as a
 * flag.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

import java.util.List;

/**
 * Columns side by side.
 */
public class ColumnArrayLayout extends AbstractCdt implements Component, ColumnArrayLayoutLike<ColumnLayoutLike> {
  public ColumnArrayLayout(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public ColumnArrayLayout(ExtendedDataTypeProvider provider) {
    super(provider, "ColumnArrayLayout");
  }

  @Override
  public List<ColumnLayoutLike> getColumns() {
    return list("columns");
  }

  @Override
  public void setColumns(List<ColumnLayoutLike> columns) {
    set("columns", columns);
  }

  /**
   * The bool result is boxed with Boolean.valueOf so the getter meets the Boolean return type that
   * ColumnArrayLayoutLike declares.
   */
  @Override
  public Boolean getFillParent() {
    return Boolean.valueOf(bool("fillParent"));
  }
}
