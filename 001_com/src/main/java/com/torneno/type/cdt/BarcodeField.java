/*
 * A TextField subclass whose only difference is that it names its data type BarcodeField when
 * created empty.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class BarcodeField extends TextField {
  public BarcodeField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public BarcodeField(ExtendedDataTypeProvider provider) {
    super(provider, "BarcodeField");
  }
}
