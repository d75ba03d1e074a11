/*
 * Typed wrapper for a TempoActionLink component that adds nothing beyond its two pass-through
 * constructors.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class TempoActionLink extends AbstractCdt implements Component {
  public TempoActionLink(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public TempoActionLink(ExtendedDataTypeProvider provider) {
    super(provider, "TempoActionLink");
  }
}
