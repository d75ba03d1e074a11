/*
 * A search input with a placeholder, whose value is read as a string from the field named value.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class SearchBox extends AbstractCdt implements Component, HasPlaceholder {
  public SearchBox(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public SearchBox(ExtendedDataTypeProvider provider) {
    super(provider, "SearchBox");
  }

  public String getValue() {
    return string("value");
  }
}
