/*
 * A component whose only own field, view, is read as a string through the inherited string helper.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class TempoActionsTabLink extends AbstractCdt implements Component {
  public TempoActionsTabLink(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public TempoActionsTabLink(ExtendedDataTypeProvider provider) {
    super(provider, "TempoActionsTabLink");
  }

  public String getView() {
    return string("view");
  }
}
