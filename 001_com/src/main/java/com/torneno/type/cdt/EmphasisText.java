/*
 * Wraps an EmphasisText record as a component. It has no accessors of its own, only the two
 * constructors.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class EmphasisText extends AbstractCdt implements Component {
  public EmphasisText(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public EmphasisText(ExtendedDataTypeProvider provider) {
    super(provider, "EmphasisText");
  }
}
