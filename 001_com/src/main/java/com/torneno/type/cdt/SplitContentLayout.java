/*
 * A two-pane layout whose left and right pane contents are each read through the model helper as a
 * uidesigner Component. Callers get no narrower type than Component for either pane.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class SplitContentLayout<T0, T1, T2, T3> extends AbstractCdt implements Component {
  public SplitContentLayout(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public SplitContentLayout(ExtendedDataTypeProvider provider) {
    super(provider, "SplitContentLayout");
  }

  public com.torneno.uidesigner.conf.Component getLeftPaneContent() {
    return model("leftPaneContent");
  }

  public com.torneno.uidesigner.conf.Component getRightPaneContent() {
    return model("rightPaneContent");
  }
}
