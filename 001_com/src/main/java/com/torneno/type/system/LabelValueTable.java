package com.torneno.type.system;

import java.util.List;

/**
 * Rows of labels with their values.
 */
public class LabelValueTable {
  /**
   * The rows are null until set, and the list is stored and returned as given.
   */
  private List<LabelValue> rows;

  public List<LabelValue> getRows() {
    return rows;
  }

  public void setRows(List<LabelValue> rows) {
    this.rows = rows;
  }
}
