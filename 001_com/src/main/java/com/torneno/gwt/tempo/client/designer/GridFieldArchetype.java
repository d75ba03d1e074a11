/*
 * Declares the contract for a grid form field whose value is an Object. It combines value, label,
 * enabled, read-only, validation, focus and tooltip capabilities with grid calls for columns, page
 * data, sorting and column styling.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.dui.IsFocusable;
import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasHelpTooltip;
import com.talsatra.gwt.components.framework.HasInstructions;
import com.talsatra.gwt.components.framework.HasLabel;
import com.talsatra.gwt.components.framework.HasReadOnly;
import com.torneno.gwt.tempo.client.commands.DataPage;
import com.torneno.gwt.ui.aui.components.DynamicUiValidatable;
import com.google.gwt.dom.client.Style;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.gwt.user.client.ui.HasValue;

import java.util.List;

/**
 * Column indices passed to setColumnWidth and clearColumnWidth are grid column positions;
 * GridField hands them straight to the grid's getColumn.
 */
public interface GridFieldArchetype extends Component, HasValue<Object>, HasInstructions, HasLabel, HasEnabled, HasReadOnly, DynamicUiValidatable, IsFocusable, HasHelpTooltip {
  void setUpColumns(List<BaseFlexDataGridField.DataColumn> columns);
  void enableSorting();
  void setData(final DataPage<FlexibleDataObject> data);
  void flush();
  void useStyleFlush();
  void useStyleNoWrap();
  void setColumnWidth(int column, double width, Style.Unit unit);
  void clearColumnWidth(int column);
  void setEmptyGridMessage(String message);
}
