/*
 * Wraps a typed value as a header text component. It adds no fields beyond its two constructors.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class HeaderText extends AbstractCdt implements Component {
  public HeaderText(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public HeaderText(ExtendedDataTypeProvider provider) {
    super(provider, "HeaderText");
  }
}
