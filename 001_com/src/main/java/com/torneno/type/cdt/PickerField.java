package com.torneno.type.cdt;

import java.util.List;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class PickerField extends AbstractCdt implements Component {
  public PickerField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public PickerField(ExtendedDataTypeProvider provider) {
    super(provider, "PickerField");
  }

  public List<String> getSaveInto() {
    return this.<String>list("saveInto");
  }
}
