/*
 * A component whose only own field, tab, is read as a string through the inherited string helper.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class TempoSettingsLink extends AbstractCdt implements Component {
  public TempoSettingsLink(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public TempoSettingsLink(ExtendedDataTypeProvider provider) {
    super(provider, "TempoSettingsLink");
  }

  public String getTab() {
    return string("tab");
  }
}
