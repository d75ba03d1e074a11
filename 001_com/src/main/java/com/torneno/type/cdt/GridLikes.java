package com.torneno.type.cdt;

import java.util.List;

/**
 * Reads the total count of a grid and the cell values of a grid column.
 */
public final class GridLikes {
  private GridLikes() {
  }

  /**
   * The grid must be an AbstractGrid; any other GridLike fails with ClassCastException.
   */
  public static int getTotalCount(GridLike grid) {
    return ((AbstractGrid) grid).getTotalCount();
  }

  /** The cell values of a column, one per row. */
  public static List<Object> getData(GridColumn column) {
    return column.getData();
  }
}
