/*
 * A component whose only own field, view, is read as a string through the inherited string helper.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class TempoTasksTabLink extends AbstractCdt implements Component {
  public TempoTasksTabLink(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public TempoTasksTabLink(ExtendedDataTypeProvider provider) {
    super(provider, "TempoTasksTabLink");
  }

  public String getView() {
    return string("view");
  }
}
