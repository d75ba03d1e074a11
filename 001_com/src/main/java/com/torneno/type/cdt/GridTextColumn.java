/*
 * Wraps a typed value as a text column of a grid, reading cell data, links, the left-to-right flag
 * and alignment by field name.
 */
package com.torneno.type.cdt;

import java.util.List;

import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class GridTextColumn extends AbstractGridColumn implements GridTextColumnLike, com.torneno.core.expr.portable.cdt.HasGridColumnAlignment {
  public GridTextColumn(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public GridTextColumn(ExtendedDataTypeProvider provider) {
    super(provider, "GridTextColumn");
  }

  @Override
  public List<Object> getData() {
    // The cells show the plain values that the list's variant items hold.
    List<Object> data = list("data");
    // Replaces each TypedValue element in place with its getValue() and leaves other elements as
    // they are. For example, [TypedValue holding "a", "b"] becomes ["a", "b"]. An empty list skips
    // the loop, and size() is called on the list directly.
    for (int i = 0; i < data.size(); i++) {
      if (data.get(i) instanceof TypedValue) {
        data.set(i, ((TypedValue) data.get(i)).getValue());
      }
    }
    return data;
  }

  @Override
  public Boolean getForceLtr() {
    // Boolean.valueOf returns only TRUE or FALSE, so this getter never returns null.
    return Boolean.valueOf(bool("forceLtr"));
  }

  @Override
  public List<Object> getLinks() {
    return list("links");
  }

  @Override
  public com.torneno.core.expr.portable.cdt.GridColumnAlignment getAlignment() {
    return enumValue("alignment", com.torneno.core.expr.portable.cdt.GridColumnAlignment.values(),
        com.torneno.core.expr.portable.cdt.GridColumnAlignment.DEFAULT);
  }
}
