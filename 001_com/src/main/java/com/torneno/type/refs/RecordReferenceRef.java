/*
 * Wraps a typed record reference and reads its record instance id, kept as a String in the
 * recordInstanceIdStr field, through the inherited accessor.
 */
package com.torneno.type.refs;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;
import com.torneno.type.cdt.GeneratedCdt;

/**
 * A reference to a record instance.
 */
public class RecordReferenceRef extends GeneratedCdt {
  public RecordReferenceRef(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public String getRecordInstanceIdStr() {
    return string("recordInstanceIdStr");
  }
}
