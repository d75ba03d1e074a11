package com.torneno.type.cdt;

import java.util.List;

/**
 * Reads the grids and grid columns that share no common interface.
 */
public final class GridLikes {
  private GridLikes() {
  }

  public static int getTotalCount(GridLike grid) {
    return grid instanceof Grid ? ((Grid) grid).getTotalCount() : ((GridField) grid).getTotalCount();
  }

  /** The cell values of a column, one per row. */
  public static List<Object> getData(GridColumn column) {
    return column.getData();
  }
}
