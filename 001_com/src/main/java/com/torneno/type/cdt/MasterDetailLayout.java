/*
 * Wraps a typed value as a layout of two components, master and detail, each read as a model by
 * field name. The type parameters appear in no member.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class MasterDetailLayout<T0, T1> extends AbstractCdt implements Component {
  public MasterDetailLayout(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public MasterDetailLayout(ExtendedDataTypeProvider provider) {
    super(provider, "MasterDetailLayout");
  }

  public com.torneno.uidesigner.conf.Component getDetail() {
    return model("detail");
  }

  public com.torneno.uidesigner.conf.Component getMaster() {
    return model("master");
  }
}
