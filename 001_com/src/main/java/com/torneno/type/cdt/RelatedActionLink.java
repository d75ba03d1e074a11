/*
 * A labelled link whose description is a string field. Its source field is returned untyped as
 * Object through the model helper, leaving callers to check its type.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class RelatedActionLink extends AbstractCdt implements Component, HasLabel {
  public RelatedActionLink(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public RelatedActionLink(ExtendedDataTypeProvider provider) {
    super(provider, "RelatedActionLink");
  }

  public String getDescription() {
    return string("description");
  }

  public Object getSource() {
    return model("source");
  }
}
