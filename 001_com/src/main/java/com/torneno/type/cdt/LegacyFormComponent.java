/*
 * Wraps a typed value as a component that carries a legacy form, read back as a single string from
 * the legacyForm field.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class LegacyFormComponent extends AbstractCdt implements Component {
  public LegacyFormComponent(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public LegacyFormComponent(ExtendedDataTypeProvider provider) {
    super(provider, "LegacyFormComponent");
  }

  public String getLegacyForm() {
    return string("legacyForm");
  }
}
