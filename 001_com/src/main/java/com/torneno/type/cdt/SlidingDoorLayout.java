/*
 * A layout with a front pane and a rear pane. Each pane is read through the model helper as a
 * uidesigner Component.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class SlidingDoorLayout<T0, T1> extends AbstractCdt implements Component {
  public SlidingDoorLayout(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public SlidingDoorLayout(ExtendedDataTypeProvider provider) {
    super(provider, "SlidingDoorLayout");
  }

  public com.torneno.uidesigner.conf.Component getFrontPane() {
    return model("frontPane");
  }

  public com.torneno.uidesigner.conf.Component getRearPane() {
    return model("rearPane");
  }
}
