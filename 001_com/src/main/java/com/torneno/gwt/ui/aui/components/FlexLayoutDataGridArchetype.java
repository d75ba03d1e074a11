/*
 * Adds table layout, width, flush and style switches to the DataGridArchetype contract.
 */
package com.torneno.gwt.ui.aui.components;

public interface FlexLayoutDataGridArchetype<T> extends DataGridArchetype<T> {
  void setTableLayoutFixed(boolean isFixed);
  void setWidth(String width, boolean isFixedLayout);
  void flush();
  void useStyleFlush();
  void useStyleNoWrap();
}
