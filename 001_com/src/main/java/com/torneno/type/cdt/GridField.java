/*
 * Names the GridField record type for the shared grid base and adds the list of row identifiers,
 * returned as plain objects.
 */
package com.torneno.type.cdt;

import java.util.List;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class GridField extends AbstractGrid {
  public GridField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public GridField(ExtendedDataTypeProvider provider) {
    super(provider, "GridField");
  }

  public List<Object> getIdentifiers() {
    return list("identifiers");
  }
}
