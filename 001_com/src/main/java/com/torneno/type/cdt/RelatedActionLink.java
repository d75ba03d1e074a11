package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class RelatedActionLink extends AbstractCdt implements Component, LinkKind, GridLink {
  public RelatedActionLink(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public RelatedActionLink(ExtendedDataTypeProvider provider) {
    super(provider, "RelatedActionLink");
  }

  public String getDescription() {
    return string("description");
  }

  public String getLabel() {
    return string("label");
  }

  public Object getSource() {
    return model("source");
  }
}
