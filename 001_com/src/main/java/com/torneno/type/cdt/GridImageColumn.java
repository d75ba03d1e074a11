package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.core.expr.portable.cdt.GridColumnAlignment;
import com.torneno.type.IsTypedValue;

import java.util.List;

public class GridImageColumn extends AbstractCdt implements GridColumn, HasLabel {
  public static final GridColumnAlignment GRID_IMAGE_COLUMN_ALIGNMENT = GridColumnAlignment.CENTER;

  public GridImageColumn(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public GridImageColumn(ExtendedDataTypeProvider provider) {
    super(provider, "GridImageColumn");
  }

  public Object getSize() {
    return model("size");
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
}
