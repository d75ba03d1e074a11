package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

import java.util.List;

public class GridLinkColumn extends AbstractCdt implements GridColumn, HasLabel, com.torneno.core.expr.portable.cdt.HasGridColumnAlignment {
  public GridLinkColumn(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public GridLinkColumn(ExtendedDataTypeProvider provider) {
    super(provider, "GridLinkColumn");
  }

  @Override
  public String getLabel() {
    return string("label");
  }

  @Override
  public String getField() {
    return string("field");
  }

  @Override
  public List<Object> getData() {
    return list("data");
  }

  @Override
  public com.torneno.core.expr.portable.cdt.GridColumnAlignment getAlignment() {
    return enumValue("alignment", com.torneno.core.expr.portable.cdt.GridColumnAlignment.values(),
        com.torneno.core.expr.portable.cdt.GridColumnAlignment.DEFAULT);
  }
}
