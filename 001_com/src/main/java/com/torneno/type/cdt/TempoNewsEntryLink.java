/*
 * A labelled link that identifies a news entry by the string in its entry field. It implements
 * LinkKind and GridLink like the other link classes here.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class TempoNewsEntryLink extends AbstractCdt implements Component, LinkKind, GridLink, HasLabel {
  public TempoNewsEntryLink(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public TempoNewsEntryLink(ExtendedDataTypeProvider provider) {
    super(provider, "TempoNewsEntryLink");
  }

  public String getEntry() {
    return string("entry");
  }
}
