package com.torneno.gwt.tempo.client.designer;

import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.cdt.SelectionChoiceLike;

/**
 * One choice of a legacy selection field: the label shown and the typed value it stands for.
 */
public class LegacySelectionChoice implements SelectionChoiceLike {

  /**
   * Both fields are fixed at construction and may be null, since the constructor checks neither.
   */
  private final String label;
  private final TypedValue value;

  public LegacySelectionChoice(String label, TypedValue value) {
    this.label = label;
    this.value = value;
  }

  @Override
  public String getLabel() {
    return label;
  }

  @Override
  public TypedValue getValue() {
    return value;
  }
}
