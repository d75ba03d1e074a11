package com.torneno.type;

import com.torneno.suiteapi.type.Datatype;

/**
 * Something that can be seen as a typed value: its data type and its raw value.
 */
public interface IsTypedValue {
  Datatype datatype();

  /**
   * This raw value is paired with datatype(); CdtModelFactory builds this pair from a TypedValue.
   */
  Object toTypedValue_Value();
}
