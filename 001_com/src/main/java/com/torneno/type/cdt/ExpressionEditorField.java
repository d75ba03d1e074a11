/*
 * Wraps an ExpressionEditorField record as a component. It adds no accessors, only a constructor
 * over an existing value and one for a new value.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class ExpressionEditorField extends AbstractCdt implements Component {
  public ExpressionEditorField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public ExpressionEditorField(ExtendedDataTypeProvider provider) {
    super(provider, "ExpressionEditorField");
  }
}
