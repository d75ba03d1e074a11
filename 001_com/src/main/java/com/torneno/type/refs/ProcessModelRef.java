/*
 * Wraps a typed process model reference and reads its numeric id as a Long and its uuid as a
 * String, each looked up by field name through the inherited accessors.
 */
package com.torneno.type.refs;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;
import com.torneno.type.cdt.GeneratedCdt;

/**
 * A reference to a process model.
 */
public class ProcessModelRef extends GeneratedCdt {
  public ProcessModelRef(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public Long getId() {
    return longObject("id");
  }

  public String getUuid() {
    return string("uuid");
  }
}
