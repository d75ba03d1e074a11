package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class RelatedActionLink extends AbstractCdt implements Component, LinkKind {
  public RelatedActionLink(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public RelatedActionLink(ExtendedDataTypeProvider provider) {
    super(provider, "RelatedActionLink");
  }
}
