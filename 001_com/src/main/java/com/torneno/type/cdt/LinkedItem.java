/*
 * Wraps a typed value as a linked item component. It adds no fields beyond its two constructors.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class LinkedItem extends AbstractCdt implements Component {
  public LinkedItem(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public LinkedItem(ExtendedDataTypeProvider provider) {
    super(provider, "LinkedItem");
  }
}
