/*
 * Wraps an ExpressionInfoPanel record as a component. Its editor field is returned as the general
 * UI designer Component, not as a type from this package.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class ExpressionInfoPanel extends AbstractCdt implements Component {
  public ExpressionInfoPanel(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public ExpressionInfoPanel(ExtendedDataTypeProvider provider) {
    super(provider, "ExpressionInfoPanel");
  }

  public com.torneno.uidesigner.conf.Component getEditor() {
    return model("editor");
  }
}
