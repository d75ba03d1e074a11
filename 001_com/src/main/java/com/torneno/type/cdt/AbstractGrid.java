/*
 * Shared base for the grid configurations, which reads the common grid fields by name through the
 * inherited accessors.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

import java.util.List;

/** What both grid types, Grid and GridField, read alike: columns, total count, value and empty message. */
public abstract class AbstractGrid extends AbstractCdt implements Component, GridLike {
  protected AbstractGrid(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  protected AbstractGrid(ExtendedDataTypeProvider provider, String localName) {
    super(provider, localName);
  }

  public List<GridColumn> getColumns() {
    return list("columns");
  }

  /**
   * A missing totalCount reads as 0 rather than null, so callers always get an int. For example,
   * an unset field gives 0 and a stored 25 gives 25.
   */
  public int getTotalCount() {
    return integer("totalCount") == null ? 0 : integer("totalCount");
  }

  @Override
  public Object getValue() {
    return model("value");
  }

  @Override
  public String getEmptyGridMessage() {
    return string("emptyGridMessage");
  }
}
