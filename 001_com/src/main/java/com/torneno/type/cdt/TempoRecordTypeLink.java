/*
 * A component with a searchQuery string and a urlstub string. The urlstub key is spelled in lower
 * case here, unlike the urlStub field of SiteLink.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class TempoRecordTypeLink extends AbstractCdt implements Component {
  public TempoRecordTypeLink(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public TempoRecordTypeLink(ExtendedDataTypeProvider provider) {
    super(provider, "TempoRecordTypeLink");
  }

  public String getSearchQuery() {
    return string("searchQuery");
  }

  public String getUrlstub() {
    return string("urlstub");
  }
}
