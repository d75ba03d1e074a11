/*
 * Wraps a typed value as one choice, such as an inline choice of PickerField. Each choice is
 * identified by a TypedValue and holds nested choices of this same class, so choices form a tree.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.suiteapi.type.TypedValue;
import java.util.List;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class NestedChoice extends AbstractCdt implements HasLabel {
  public NestedChoice(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public NestedChoice(ExtendedDataTypeProvider provider) {
    super(provider, "NestedChoice");
  }

  public TypedValue getId() {
    return typed("id");
  }

  public List<NestedChoice> getNestedChoices() {
    return list("nestedChoices");
  }

  /**
   * Reads the selectable flag as a primitive boolean.
   */
  public boolean isSelectable() {
    return bool("selectable");
  }
}
