/*
 * Typed wrapper for a StrongText component with no accessors of its own beyond the two
 * constructors.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class StrongText extends AbstractCdt implements Component {
  public StrongText(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public StrongText(ExtendedDataTypeProvider provider) {
    super(provider, "StrongText");
  }
}
