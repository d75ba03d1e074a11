package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class ProgressBarField extends AbstractCdt implements Component {
  public ProgressBarField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public ProgressBarField(ExtendedDataTypeProvider provider) {
    super(provider, "ProgressBarField");
  }
}
