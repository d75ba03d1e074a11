/*
 * Holds a single string field, value, which setValue writes and getValue reads back. The
 * provider-only constructor starts an empty BarcodeData record.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class BarcodeData extends AbstractCdt {
  public BarcodeData(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public BarcodeData(ExtendedDataTypeProvider provider) {
    super(provider, "BarcodeData");
  }

  public String getValue() {
    return string("value");
  }

  public void setValue(String value) {
    set("value", value);
  }
}
