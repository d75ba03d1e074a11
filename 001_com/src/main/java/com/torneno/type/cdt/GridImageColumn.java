/*
 * Wraps a GridImageColumn record on the shared grid-column base, with a size field returned as
 * Object.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.core.expr.portable.cdt.GridColumnAlignment;
import com.torneno.type.IsTypedValue;

public class GridImageColumn extends AbstractGridColumn {
  /**
   * A fixed center alignment for image columns, held as a constant rather than read from the
   * record.
   */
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
}
