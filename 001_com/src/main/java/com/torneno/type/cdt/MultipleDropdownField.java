/*
 * Wraps a typed value as a dropdown field built on AbstractSelectionField. Its getForceLtr returns
 * only TRUE or FALSE, because Boolean.valueOf does the boxing.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class MultipleDropdownField extends AbstractSelectionField implements DropdownFieldLike<String, Object> {
  public MultipleDropdownField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public MultipleDropdownField(ExtendedDataTypeProvider provider) {
    super(provider, "MultipleDropdownField");
  }

  public Boolean getForceLtr() {
    return Boolean.valueOf(bool("forceLtr"));
  }
}
