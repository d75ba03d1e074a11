package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasHelpTooltip;
import com.talsatra.gwt.components.framework.HasInstructions;
import com.talsatra.gwt.components.framework.HasLabelPosition;
import com.talsatra.gwt.components.ui.gridlayout.ComputedColumnWidth;
import com.talsatra.gwt.components.ui.gridlayout.GridLayout;
import com.google.gwt.dom.client.Style;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.Widget;

import java.util.Map;

public interface GridLayoutArchetype extends Component, com.talsatra.gwt.components.framework.HasLabel, HasLabelPosition,
    HasInstructions, DynamicUiValidatable, HasHelpTooltip, HasSecondaryActions {

  //BODY only
  void setCell(GridLayout.GridSection section, int row, int column, Widget widget, GridLayout.CellStyle style, int colspan);

  void setCell(GridLayout.GridSection section, int row, int column, Widget widget, GridLayout.CellStyle style);

  void setNumberOfColumns(int columnCount);

  void addBodyRowClassName(int row, String className);

  void setInterfaceDesignerStyle(String string);

  void setWidth(int columnIndex, ComputedColumnWidth widthValue);

  void setSortColumn(int column, Boolean ascending, IsWidget clickableSortLink, GridLayout.SortIndicatorAlign sortIndicatorAlign);

  void setColumnSidePadding(int column, double value, Style.Unit unit);

  void clearColumnSidePadding(int columnIndex);

  void setNoWrapStyling();

  void setNoSideBorders(boolean noSideBorders);

  void setFooter(Widget addRowLink, Map<String, Widget> pagingLinksMap, Integer totalCount, Integer startIndex, Integer endIndex);

  /**
   * Reports the width of the grid layout.
   */
  int getHeaderOffsetWidth();

  /**
   * Adds a callback that will run once the component can be measured by the DOM.
   *
   * @param callBack the callback to run when the component can be measured.
   */
  void onAttach(Runnable callBack);

  /**
   * Removes any callbacks previously added with {@link #onAttach(Runnable)} that are equal to the given
   * one.
   *
   * @param callBack the callback to remove.
   * @return TRUE if the callback was found and removed.
   */
  boolean removeOnAttach(Runnable callBack);
}
