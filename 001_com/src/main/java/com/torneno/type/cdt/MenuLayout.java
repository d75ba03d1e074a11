package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class MenuLayout extends AbstractCdt implements Component {
  public MenuLayout(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public MenuLayout(ExtendedDataTypeProvider provider) {
    super(provider, "MenuLayout");
  }
}
