/*
 * A labelled link whose target, the uri field, is read as a SafeUri. Like the other LinkKind and
 * GridLink classes here, it adds only the accessor for its own target.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.type.refs.SafeUri;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class SafeLink extends AbstractCdt implements Component, LinkKind, GridLink, HasLabel {
  public SafeLink(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public SafeLink(ExtendedDataTypeProvider provider) {
    super(provider, "SafeLink");
  }

  public SafeUri getUri() {
    return model("uri");
  }
}
