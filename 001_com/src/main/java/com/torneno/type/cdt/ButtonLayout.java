package com.torneno.type.cdt;

import java.util.List;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class ButtonLayout extends AbstractCdt implements Component, ButtonLayoutLike<Object> {
  public ButtonLayout(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public ButtonLayout(ExtendedDataTypeProvider provider) {
    super(provider, "ButtonLayout");
  }

  public List<Object> getPrimaryButtons() {
    return list("primaryButtons");
  }

  public List<Object> getSecondaryButtons() {
    return list("secondaryButtons");
  }
}
