/*
 * Puts a DropdownField record on the shared selection-field base, with choices typed as String and
 * the value as Object.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class DropdownField extends AbstractSelectionField implements DropdownFieldLike<String, Object> {
  public DropdownField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public DropdownField(ExtendedDataTypeProvider provider) {
    super(provider, "DropdownField");
  }

  /**
   * Never null: an unset flag reads as false.
   */
  public Boolean getForceLtr() {
    return Boolean.valueOf(bool("forceLtr"));
  }
}
