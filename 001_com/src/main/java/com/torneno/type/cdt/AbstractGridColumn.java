package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

import java.util.List;

/** What the grid column types read alike: the field a column shows and its cell values. */
public abstract class AbstractGridColumn extends AbstractCdt implements GridColumn, HasLabel {
  protected AbstractGridColumn(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  protected AbstractGridColumn(ExtendedDataTypeProvider provider, String localName) {
    super(provider, localName);
  }

  @Override
  public String getField() {
    // The keys "field" and "data" must match the field names of the column's data type.
    return string("field");
  }

  @Override
  public List<Object> getData() {
    return list("data");
  }
}
