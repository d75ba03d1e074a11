package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class LinkField extends AbstractCdt implements Component {
  public LinkField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public LinkField(ExtendedDataTypeProvider provider) {
    super(provider, "LinkField");
  }
}
