/*
 * Wraps a typed value as a grid column of links built on AbstractGridColumn, and adds only the
 * column alignment.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class GridLinkColumn extends AbstractGridColumn implements com.torneno.core.expr.portable.cdt.HasGridColumnAlignment {
  public GridLinkColumn(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public GridLinkColumn(ExtendedDataTypeProvider provider) {
    super(provider, "GridLinkColumn");
  }

  /**
   * Reads alignment through enumValue with the full GridColumnAlignment constant list and DEFAULT
   * as the third argument, the same way GridTextColumn does.
   */
  @Override
  public com.torneno.core.expr.portable.cdt.GridColumnAlignment getAlignment() {
    return enumValue("alignment", com.torneno.core.expr.portable.cdt.GridColumnAlignment.values(),
        com.torneno.core.expr.portable.cdt.GridColumnAlignment.DEFAULT);
  }
}
