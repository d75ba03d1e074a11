/*
 * Typed wrapper for a TempoRecordsTabLink component with no accessors of its own, only the two
 * constructors.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class TempoRecordsTabLink extends AbstractCdt implements Component {
  public TempoRecordsTabLink(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public TempoRecordsTabLink(ExtendedDataTypeProvider provider) {
    super(provider, "TempoRecordsTabLink");
  }
}
