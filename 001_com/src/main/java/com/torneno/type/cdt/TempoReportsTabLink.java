/*
 * A component with searchQuery and view string fields. view is returned as a raw string rather
 * than as a TempoReportsTabView constant.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class TempoReportsTabLink extends AbstractCdt implements Component {
  public TempoReportsTabLink(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public TempoReportsTabLink(ExtendedDataTypeProvider provider) {
    super(provider, "TempoReportsTabLink");
  }

  public String getSearchQuery() {
    return string("searchQuery");
  }

  public String getView() {
    return string("view");
  }
}
