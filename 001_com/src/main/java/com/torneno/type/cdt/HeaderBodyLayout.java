/*
 * Wraps a typed value as a layout of two components, a header and a body, each read as a model by
 * field name. The type parameters T0 and T1 appear in no member.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class HeaderBodyLayout<T0, T1> extends AbstractCdt implements Component {
  public HeaderBodyLayout(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public HeaderBodyLayout(ExtendedDataTypeProvider provider) {
    super(provider, "HeaderBodyLayout");
  }

  public com.torneno.uidesigner.conf.Component getBody() {
    return model("body");
  }

  public com.torneno.uidesigner.conf.Component getHeader() {
    return model("header");
  }
}
