/*
 * A component whose only own field, urlstub, is read as a string. The lower-case key passed to the
 * string helper must match the stored field name exactly.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class TempoReportLink extends AbstractCdt implements Component {
  public TempoReportLink(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public TempoReportLink(ExtendedDataTypeProvider provider) {
    super(provider, "TempoReportLink");
  }

  public String getUrlstub() {
    return string("urlstub");
  }
}
