/*
 * Gives field-layout component configurations their label, instructions and label position, read
 * from the configuration's JSON through a JavaScript overlay type. Label and instructions are read
 * from the JSON on every call. The label position is parsed into the LabelPosition enum on first
 * use and cached, and setLabelPosition replaces that cached value.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.core.expr.portable.cdt.HasInstructions;
import com.torneno.core.expr.portable.cdt.HasLabel;
import com.torneno.core.expr.portable.cdt.HasLabelPosition;
import com.torneno.core.expr.portable.cdt.LabelPosition;
import com.google.gwt.json.client.JSONObject;

/** A base class for configurations that have {@code fieldLayout} attributes */
abstract class AbstractFieldLayoutJsonComponentConfiguration extends AbstractJsonComponentConfiguration implements HasLabel,
    HasInstructions, HasLabelPosition {

  /**
   * Cached label position; null means not yet resolved, or explicitly set to null, and triggers a
   * fresh read from the JSON.
   */
  private LabelPosition labelPosition;

  AbstractFieldLayoutJsonComponentConfiguration(JSONObject config) {
    super(config);
  }

  @Override
  public final String getLabel() {
    return jso().label();
  }

  @Override
  public final String getInstructions() {
    return jso().instructions();
  }

  @Override
  public LabelPosition getLabelPosition() {
    // Once a non-null position is cached or set, the JSON is not consulted again; a null result is
    // read again on the next call.
    if (null == labelPosition) {
      labelPosition = JsonComponents.tryFindEnum(jso().labelPosition(), LabelPosition.values());
    }
    return labelPosition;
  }

  public final void setLabelPosition(LabelPosition labelPosition) {
    this.labelPosition = labelPosition;
  }

  /**
   * Reinterprets the configuration's JavaScriptObject as the overlay type so that the native
   * accessors below can read its properties.
   */
  private FieldLayoutComponentJso jso() {
    return getConfiguration().getJavaScriptObject().cast();
  }

  static abstract class FieldLayoutComponentJso extends ComponentConfigurationSupportJso {
    protected FieldLayoutComponentJso() {
    }

    /**
     * Each accessor returns the named JSON property as it stands, without conversion.
     */
    final native String label() /*-{ return this['label']; }-*/;

    final native String instructions() /*-{ return this['instructions']; }-*/;

    final native String labelPosition() /*-{ return this['labelPosition']; }-*/;
  }
}
