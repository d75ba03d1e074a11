/*
 * Wraps a typed value as a per-row grid setting. Its only field is the row's selection checkbox,
 * read as a CheckboxField model.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class GridRowConfiguration extends AbstractCdt {
  public GridRowConfiguration(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public GridRowConfiguration(ExtendedDataTypeProvider provider) {
    super(provider, "GridRowConfiguration");
  }

  public CheckboxField getSelection() {
    return model("selection");
  }
}
