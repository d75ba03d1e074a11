/*
 * Wraps a DateTimePickerField record as a component. Unlike DateTimeField, which returns a plain
 * value, it returns its value as a TypedValue that keeps the data type with the raw value.
 */
package com.torneno.type.cdt;

import com.torneno.suiteapi.type.TypedValue;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class DateTimePickerField extends AbstractCdt implements Component {
  public DateTimePickerField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public DateTimePickerField(ExtendedDataTypeProvider provider) {
    super(provider, "DateTimePickerField");
  }

  public TypedValue getValue() {
    return typed("value");
  }
}
