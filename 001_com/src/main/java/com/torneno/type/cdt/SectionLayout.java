package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class SectionLayout extends AbstractCdt implements Component, SectionLayoutLike<Object, Object> {
  public SectionLayout(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public SectionLayout(ExtendedDataTypeProvider provider) {
    super(provider, "SectionLayout");
  }
}
