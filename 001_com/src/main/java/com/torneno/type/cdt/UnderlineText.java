/*
 * Wraps an UnderlineText data-type value, from an existing typed value or from the provider and
 * type name, and adds no fields.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class UnderlineText extends AbstractCdt implements Component {
  public UnderlineText(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public UnderlineText(ExtendedDataTypeProvider provider) {
    super(provider, "UnderlineText");
  }
}
