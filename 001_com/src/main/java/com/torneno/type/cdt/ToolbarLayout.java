/*
 * Wraps a ToolbarLayout data-type value and reads its buttons field as a list. The value is either
 * an existing typed value or one set up from the provider and the type name.
 */
package com.torneno.type.cdt;

import java.util.List;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class ToolbarLayout extends AbstractCdt implements Component {
  public ToolbarLayout(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public ToolbarLayout(ExtendedDataTypeProvider provider) {
    super(provider, "ToolbarLayout");
  }

  public List<Object> getButtons() {
    return list("buttons");
  }
}
