/*
 * Wraps a typed value as a grid layout component and reads each of its fields by name. Rows and
 * columns come from lists such as columnConfigs, rowConfigs and contents, and paging comes from
 * startIndex, endIndex and totalCount. Both constructors pass to AbstractCdt: one takes an
 * existing value, and the other names the type GridLayout.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasInstructions;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.core.expr.portable.cdt.HasLabelPosition;

import java.util.List;
import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class GridLayout extends AbstractCdt implements Component, HasLabelPosition, HasLabel, HasInstructions, HasHelpTooltip, HasValidations, HasSecondaryActions, HasContents {
  public GridLayout(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public GridLayout(ExtendedDataTypeProvider provider) {
    super(provider, "GridLayout");
  }

  /**
   * Returns the actions list, which meets the HasSecondaryActions contract.
   */
  public List<Object> getActions() {
    return this.<Object>list("actions");
  }

  public Object getAddRowLink() {
    return model("addRowLink");
  }

  public List<GridColumnConfiguration> getColumnConfigs() {
    return this.<GridColumnConfiguration>list("columnConfigs");
  }

  public List<Object> getColumnHeaders() {
    return this.<Object>list("columnHeaders");
  }

  public List<Object> getContents() {
    return this.<Object>list("contents");
  }

  public String getEmptyGridMessage() {
    return string("emptyGridMessage");
  }

  /**
   * If integer yields null, this returns 0 instead of failing when the null Integer is unboxed.
   * The same guard is used for startIndex and totalCount, and each of these getters looks the
   * field up twice.
   */
  public int getEndIndex() {
    return integer("endIndex") == null ? 0 : integer("endIndex");
  }

  public List<Object> getFooters() {
    return this.<Object>list("footers");
  }

  public List<GridRowConfiguration> getRowConfigs() {
    return this.<GridRowConfiguration>list("rowConfigs");
  }

  public int getStartIndex() {
    return integer("startIndex") == null ? 0 : integer("startIndex");
  }

  public int getTotalCount() {
    return integer("totalCount") == null ? 0 : integer("totalCount");
  }

  public String getWidth() {
    return string("width");
  }
}
