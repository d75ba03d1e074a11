/*
 * Describes a save: a value, an atomic flag and the saveInto list of strings. Each is kept as a
 * named field and written through the inherited set helper.
 */
package com.torneno.type.cdt;

import java.util.List;
import com.torneno.suiteapi.type.TypedValue;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class SaveRequest extends AbstractCdt {
  public SaveRequest(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public SaveRequest(ExtendedDataTypeProvider provider) {
    super(provider, "SaveRequest");
  }

  public TypedValue getValue() {
    return typed("value");
  }

  public boolean isAtomic() {
    return bool("atomic");
  }

  public void setAtomic(boolean value) {
    set("atomic", value);
  }

  /**
   * saveInto can only be written in this class; no getter here reads it back.
   */
  public void setSaveInto(List<String> value) {
    set("saveInto", value);
  }

  public void setValue(TypedValue value) {
    set("value", value);
  }

  /**
   * This overload takes values that are not already a TypedValue. Both overloads write the same
   * value field, and a TypedValue argument resolves to the other overload.
   */
  public void setValue(Object value) {
    set("value", value);
  }
}
