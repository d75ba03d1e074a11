/*
 * Reads a grid column's settings: a sort link, a sort status, an integer weight and a width. It
 * does not implement Component.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.GridColumnWidth;

import com.torneno.core.expr.portable.cdt.SortStatus;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class GridColumnConfiguration extends AbstractCdt {
  public GridColumnConfiguration(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public GridColumnConfiguration(ExtendedDataTypeProvider provider) {
    super(provider, "GridColumnConfiguration");
  }

  public DynamicLink getSort() {
    return model("sort");
  }

  /**
   * Passes null as the default, so the result is null, not a constant, when sortStatus is unset or
   * unmatched; width works the same way.
   */
  public SortStatus getSortStatus() {
    return enumValue("sortStatus", SortStatus.values(), null);
  }

  public Integer getWeight() {
    return integer("weight");
  }

  public GridColumnWidth getWidth() {
    return enumValue("width", GridColumnWidth.values(), null);
  }
}
