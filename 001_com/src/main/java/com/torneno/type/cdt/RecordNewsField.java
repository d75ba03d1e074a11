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

  public String getInstructions() {
    return string("instructions");
  }

  public String getLabel() {
    return string("label");
  }

  public RecordLink getRecordNews() {
    return model("recordNews");
  }
}
