/*
 * A component with a label and instructions. Its recordNews field is read through the model helper
 * and typed as a RecordLink, so the news item is reached through the same type used for record
 * links.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasInstructions;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class RecordNewsField extends AbstractCdt implements Component, HasLabel, HasInstructions {
  public RecordNewsField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public RecordNewsField(ExtendedDataTypeProvider provider) {
    super(provider, "RecordNewsField");
  }

  public RecordLink getRecordNews() {
    return model("recordNews");
  }
}
