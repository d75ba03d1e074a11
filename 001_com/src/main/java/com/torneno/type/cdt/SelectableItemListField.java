/*
 * A choice list whose choices are strings and whose value is a Long read through longObject. That
 * Long is also the type the field declares it produces through ProducesValue.
 */
package com.torneno.type.cdt;

import java.util.List;

import com.torneno.core.expr.portable.cdt.ProducesValue;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class SelectableItemListField extends AbstractCdt implements Component, ProducesValue<Long> {
  public SelectableItemListField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public SelectableItemListField(ExtendedDataTypeProvider provider) {
    super(provider, "SelectableItemListField");
  }

  public List<String> getChoices() {
    return this.<String>list("choices");
  }

  public Long getValue() {
    return longObject("value");
  }
}
