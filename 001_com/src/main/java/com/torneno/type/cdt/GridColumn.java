package com.torneno.type.cdt;

import java.util.List;

/**
 * A column of a grid: label, the field it shows and one cell value per row.
 */
public interface GridColumn extends HasForeignAttributes {
  String getLabel();

  String getField();

  /**
   * One cell value per row of the grid.
   */
  List<Object> getData();
}
