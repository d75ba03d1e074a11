package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class ParagraphField extends AbstractCdt implements Component {
  public ParagraphField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public ParagraphField(ExtendedDataTypeProvider provider) {
    super(provider, "ParagraphField");
  }
}
