/*
 * Wraps an ExprDesignerAppLayout record as a component with four content panes: header, data,
 * expression and live view. Each pane comes back typed only as Object, so callers must check what
 * they receive.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class ExprDesignerAppLayout extends AbstractCdt implements Component {
  public ExprDesignerAppLayout(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public ExprDesignerAppLayout(ExtendedDataTypeProvider provider) {
    super(provider, "ExprDesignerAppLayout");
  }

  public Object getDataPaneContent() {
    return model("dataPaneContent");
  }

  public Object getExpressionPaneContent() {
    return model("expressionPaneContent");
  }

  public Object getHeaderContent() {
    return model("headerContent");
  }

  public Object getLiveViewContent() {
    return model("liveViewContent");
  }
}
