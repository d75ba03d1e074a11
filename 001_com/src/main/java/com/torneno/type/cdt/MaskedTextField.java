/*
 * A TextField whose second constructor passes the type name MaskedTextField up to its parent. It
 * adds no fields of its own.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class MaskedTextField extends TextField {
  public MaskedTextField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public MaskedTextField(ExtendedDataTypeProvider provider) {
    super(provider, "MaskedTextField");
  }
}
