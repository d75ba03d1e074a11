/*
 * Typed wrapper for a RecordViewHeader value that adds no accessors of its own, only the two
 * constructors that pass through to AbstractCdt.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class RecordViewHeader extends AbstractCdt implements Component {
  public RecordViewHeader(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public RecordViewHeader(ExtendedDataTypeProvider provider) {
    super(provider, "RecordViewHeader");
  }
}
