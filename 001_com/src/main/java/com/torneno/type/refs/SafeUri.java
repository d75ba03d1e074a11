package com.torneno.type.refs;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;
import com.torneno.type.cdt.GeneratedCdt;

/**
 * A URI that is safe to use as a link or image source.
 */
public class SafeUri extends GeneratedCdt {
  public SafeUri(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public String getValue() {
    // The URI text is the "value" field; MarkdownParser fills this field when it builds links.
    return string("value");
  }
}
