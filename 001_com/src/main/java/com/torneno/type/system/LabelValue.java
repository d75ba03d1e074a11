package com.torneno.type.system;

import java.util.List;

/**
 * A label with its values, one row of a label-value table.
 */
public class LabelValue {
  private String label;
  /**
   * One label can carry several values, so the value is a list.
   */
  private List<Object> value;

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public List<Object> getValue() {
    return value;
  }

  public void setValue(List<Object> value) {
    this.value = value;
  }
}
