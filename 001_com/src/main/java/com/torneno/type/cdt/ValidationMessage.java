/*
 * Wraps a ValidationMessage data-type value whose one field, message, is read through string and
 * replaced through the inherited set helper.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class ValidationMessage extends AbstractCdt {
  public ValidationMessage(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public ValidationMessage(ExtendedDataTypeProvider provider) {
    super(provider, "ValidationMessage");
  }

  public String getMessage() {
    return string("message");
  }

  public void setMessage(String value) {
    set("message", value);
  }
}
