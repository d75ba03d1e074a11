/*
 * Wraps a generated data-type value holding decrypted text, which is read as a string from the
 * field named value.
 */
package com.torneno.type.refs;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;
import com.torneno.type.cdt.GeneratedCdt;

/**
 * Text an encrypted field holds, decrypted for display.
 */
public class DecryptedText extends GeneratedCdt {
  public DecryptedText(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public String getValue() {
    return string("value");
  }
}
