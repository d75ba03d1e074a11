/*
 * Reuses every TextField accessor for an EncryptedTextField record. The second constructor passes
 * its own type name up to TextField.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class EncryptedTextField extends TextField {
  public EncryptedTextField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public EncryptedTextField(ExtendedDataTypeProvider provider) {
    super(provider, "EncryptedTextField");
  }
}
