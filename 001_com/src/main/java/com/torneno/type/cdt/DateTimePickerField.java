package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class DateTimePickerField extends AbstractCdt implements Component {
  public DateTimePickerField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public DateTimePickerField(ExtendedDataTypeProvider provider) {
    super(provider, "DateTimePickerField");
  }
}
