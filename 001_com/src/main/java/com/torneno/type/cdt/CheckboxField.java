/*
 * Check boxes whose choice labels are Strings and whose value is untyped. Both come from
 * AbstractSelectionField, which reads the choiceLabels and value fields.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class CheckboxField extends AbstractSelectionField implements CheckboxFieldLike<String, Object> {
  public CheckboxField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public CheckboxField(ExtendedDataTypeProvider provider) {
    super(provider, "CheckboxField");
  }
}
