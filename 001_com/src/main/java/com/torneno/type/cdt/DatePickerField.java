/*
 * Wraps a DatePickerField record as a component. It adds only the two constructors: one over an
 * existing value, one creating a new value.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class DatePickerField extends AbstractCdt implements Component {
  public DatePickerField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public DatePickerField(ExtendedDataTypeProvider provider) {
    super(provider, "DatePickerField");
  }
}
