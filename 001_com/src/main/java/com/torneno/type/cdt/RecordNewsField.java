package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class RecordNewsField extends AbstractCdt implements Component {
  public RecordNewsField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public RecordNewsField(ExtendedDataTypeProvider provider) {
    super(provider, "RecordNewsField");
  }
}
