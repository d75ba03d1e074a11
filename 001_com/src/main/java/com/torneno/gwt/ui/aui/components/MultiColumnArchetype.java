package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.ui.gridlayout.IsValidatableChild;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.ProvidesResize;
import com.google.gwt.user.client.ui.RequiresResize;

/**
 * <p/>
 * Implementers of this interface provide multicolumn support.
 *
 */
public interface MultiColumnArchetype extends Component, RequiresResize, ProvidesResize,
    IsValidatableChild {

  /**
   * Recreates the columns, discarding any content already added.
   */
  void setNumberOfColumns(int numberOfColumns);

  /**
   * The column is zero-based; indexes beyond the current column count are ignored.
   */
  void add(IsWidget w, int column);

  /**
   * Makes this instance of a panel an info section panel.
   */
  void asInfoSection();

  /**
   * Makes this instance of a panel an info section panel with a certain style.
   *
   * @param style the style of the info panel.
   */
  void asInfoSection(MultiColumn.InfoSectionStyle style);

  /**
   * Switches the column styling to the tempo alignment classes; call it after the columns are
   * created.
   */
  void setAutoAlignment();

  void fillParent();

  void setBorderless(boolean borderless);
}
