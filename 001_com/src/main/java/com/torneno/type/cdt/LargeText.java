/*
 * Wraps a typed value as a large text component. It adds no fields beyond its two constructors.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class LargeText extends AbstractCdt implements Component {
  public LargeText(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public LargeText(ExtendedDataTypeProvider provider) {
    super(provider, "LargeText");
  }
}
