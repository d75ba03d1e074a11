/*
 * Exposes the label, instructions and label position of a legacy field-layout component by reading
 * them from its JSON configuration through a JavaScript-object view; the label position is looked
 * up on first use, cached, and can be replaced through the setter.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.core.expr.portable.cdt.LabelPosition;
import com.google.gwt.json.client.JSONObject;

public class AbstractLegacyFieldLayoutComponentConfiguration extends AbstractLegacyComponentConfiguration {
  private final JSONObject config;
  private LabelPosition labelPosition;

  public AbstractLegacyFieldLayoutComponentConfiguration(JSONObject config) {
    this.config = config;
  }

  public final String getLabel() {
    return jso().label();
  }

  public final String getInstructions() {
    return jso().instructions();
  }

  @Override
  public final LabelPosition getLabelPosition() {
    // Resolved lazily and cached; if the lookup yields null, it is retried on the next call.
    if (null == labelPosition) {
      labelPosition = JsonComponents.tryFindEnum(jso().labelPosition(), LabelPosition.values());
    }
    return labelPosition;
  }

  public final void setLabelPosition(LabelPosition labelPosition) {
    this.labelPosition = labelPosition;
  }

  private LegacyFieldLayoutValuedComponentSupportJso jso() {
    return config.getJavaScriptObject().cast();
  }
}
