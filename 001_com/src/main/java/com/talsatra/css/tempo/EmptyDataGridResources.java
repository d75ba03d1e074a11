package com.talsatra.css.tempo;

import com.google.gwt.user.cellview.client.CellTable;

/**
 * Cell table resources of a grid that draws no default chrome: the grid's own style sheets do.
 */
public interface EmptyDataGridResources extends CellTable.Resources {
  /**
   * Replaces CellTable's default sheet with EmptyDataGrid.css for the same style class names.
   */
  @Override
  @Source("EmptyDataGrid.css")
  CellTable.Style cellTableStyle();
}
