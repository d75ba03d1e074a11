/*
 * A single filter option that carries a label and a count field read as a boxed Integer. It is not
 * itself a Component, and it is the element type that SingleFilterField.getChoices returns.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class SingleFilterFieldChoice extends AbstractCdt implements HasLabel {
  public SingleFilterFieldChoice(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public SingleFilterFieldChoice(ExtendedDataTypeProvider provider) {
    super(provider, "SingleFilterFieldChoice");
  }

  public Integer getCount() {
    return integer("count");
  }
}
