package com.torneno.type.cdt;

import java.util.List;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class AnyLinkField extends AbstractCdt implements Component, LinkKind, GridLink {
  public AnyLinkField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public AnyLinkField(ExtendedDataTypeProvider provider) {
    super(provider, "AnyLinkField");
  }

  public String getHelpTooltip() {
    return string("helpTooltip");
  }

  public String getInstructions() {
    return string("instructions");
  }

  public String getLabel() {
    return string("label");
  }

  public List<Object> getLinks() {
    return this.<Object>list("links");
  }
}
