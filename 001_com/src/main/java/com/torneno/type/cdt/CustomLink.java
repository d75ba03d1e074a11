/*
 * Wraps a CustomLink record as a labelled link that can also sit in a grid. Its accessors read the
 * value, HTTP method and rel fields by name.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class CustomLink extends AbstractCdt implements Component, LinkKind, GridLink, HasLabel {
  public CustomLink(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public CustomLink(ExtendedDataTypeProvider provider) {
    super(provider, "CustomLink");
  }

  public Object getValue() {
    return model("value");
  }

  public String getHttpMethod() {
    return string("httpMethod");
  }

  public String getRel() {
    return string("rel");
  }
}
