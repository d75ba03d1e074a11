/*
 * Names the Grid record type for the shared grid base. It adds nothing beyond the two
 * constructors.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class Grid extends AbstractGrid {
  public Grid(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public Grid(ExtendedDataTypeProvider provider) {
    super(provider, "Grid");
  }
}
