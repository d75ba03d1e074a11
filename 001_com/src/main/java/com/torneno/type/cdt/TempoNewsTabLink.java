/*
 * A component with two string fields, searchQuery and view, read through the inherited string
 * helper. view comes back as a plain string, not as a TempoNewsTabView constant.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class TempoNewsTabLink extends AbstractCdt implements Component {
  public TempoNewsTabLink(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public TempoNewsTabLink(ExtendedDataTypeProvider provider) {
    super(provider, "TempoNewsTabLink");
  }

  public String getSearchQuery() {
    return string("searchQuery");
  }

  public String getView() {
    return string("view");
  }
}
