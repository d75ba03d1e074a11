/*
 * Wraps a PickerSuggestion typed value so callers can read its description and image by field
 * name. One constructor adopts an existing value; the other starts from the provider and the
 * type's local name.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class PickerSuggestion extends AbstractCdt implements Component, HasLabel {
  public PickerSuggestion(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public PickerSuggestion(ExtendedDataTypeProvider provider) {
    super(provider, "PickerSuggestion");
  }

  public String getDescription() {
    return string("description");
  }

  public Object getImage() {
    return model("image");
  }
}
