/*
 * A labelled link that targets a site by the string in its urlStub field, read through the
 * inherited string helper.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class SiteLink extends AbstractCdt implements Component, LinkKind, GridLink, HasLabel {
  public SiteLink(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public SiteLink(ExtendedDataTypeProvider provider) {
    super(provider, "SiteLink");
  }

  public String getUrlStub() {
    return string("urlStub");
  }
}
