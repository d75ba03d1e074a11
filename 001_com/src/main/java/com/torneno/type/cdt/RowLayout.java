/*
 * A row of child components, kept in the contents field and read through the list helper with
 * elements typed as Object.
 */
package com.torneno.type.cdt;

import java.util.List;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class RowLayout extends AbstractCdt implements Component, HasContents {
  public RowLayout(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public RowLayout(ExtendedDataTypeProvider provider) {
    super(provider, "RowLayout");
  }

  public List<Object> getContents() {
    return this.<Object>list("contents");
  }
}
