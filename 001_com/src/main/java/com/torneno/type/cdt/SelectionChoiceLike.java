package com.torneno.type.cdt;

import com.torneno.suiteapi.type.TypedValue;

/**
 * A choice of a selection field: what is shown and the value chosen.
 */
public interface SelectionChoiceLike {
  String getLabel();

  /**
   * The value is a TypedValue, so choices are not limited to strings.
   */
  TypedValue getValue();
}
