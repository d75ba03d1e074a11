/*
 * Exposes a legacy boolean field's JSON configuration through the boolean-field interface by
 * casting the JSON to an overlay and reading each property on demand. Only getInputType interprets
 * a value; every other getter passes the property through unchanged.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.core.expr.portable.cdt.LegacyBooleanFieldInputType;
import com.torneno.type.cdt.BooleanFieldLike;
import com.torneno.uidesigner.conf.HasType;
import com.google.gwt.json.client.JSONObject;

import java.util.List;

public class LegacyJsonBooleanField extends AbstractLegacyComponentConfiguration implements BooleanFieldLike, HasType {

  /**
   * Overlay on the caller's JSON object, so later changes to that object show up in the getters.
   */
  private final BooleanFieldJso configJso;

  // Example class:
  // "booleanField": {
  // "type": "booleanField",
  // "instructions": "Boolean Field",
  // "required": false,
  // "saveInto": [
  // "!this!.booleanValue"
  // ],
  // "inputType": "checkbox",
  // "yesLabel": "the True Label",
  // "noLabel": "the False Label"
  // },

  public LegacyJsonBooleanField(JSONObject config) {
    this.configJso = config.getJavaScriptObject().cast();
  }

  public String getType() {
    return this.configJso.getType();
  }

  /**
   * The native accessor returns a primitive boolean, so the boxed result is never null.
   */
  @Override
  public Boolean getValue() {
    return this.configJso.getDefaultValue();
  }

  public List<String> getSaveInto() {
    return this.configJso.getSaveInto();
  }

  @Override
  public String getInstructions() {
    return this.configJso.getInstructions();
  }

  @Override
  public String getLabel() {
    return this.configJso.getLabel();
  }

  @Override
  public boolean isRequired() {
    return this.configJso.isRequired();
  }

  @Override
  public boolean isDisabled() {
    return this.configJso.isDisabled();
  }

  /**
   * Only the exact strings dropdown and radio select those types. Checkbox, a missing inputType
   * and any other spelling, such as Radio, all fall back to CHECKBOX.
   */
  @Override
  public LegacyBooleanFieldInputType getInputType() {
    String displayType = this.configJso.getInputType();
    if ("dropdown".equals(displayType)) {
      return LegacyBooleanFieldInputType.DROPDOWN;
    } else if ("radio".equals(displayType)) {
      return LegacyBooleanFieldInputType.RADIO;
    } else {
      return LegacyBooleanFieldInputType.CHECKBOX;
    }
  }

  /**
   * The interface's true and false labels come from the yesLabel and noLabel properties.
   */
  @Override
  public String getTrueLabel() {
    return this.configJso.getYesLabel();
  }

  @Override
  public String getFalseLabel() {
    return this.configJso.getNoLabel();
  }

  /**
   * Overlay for the boolean field JSON; the type and saveInto properties are read through the
   * parent overlay.
   */
  private static class BooleanFieldJso extends LegacyValuedComponentConfigurationSupportJso {
    protected BooleanFieldJso() {
    }

    // "defaultValue":true,
    public final native boolean getDefaultValue() /*-{
      return this.defaultValue;
    }-*/;

    // "instructions": "Boolean Field",
    public final native String getInstructions() /*-{
      return this.instructions;
    }-*/;

    // "label": "My Label",
    public final native String getLabel() /*-{
      return this.label;
    }-*/;

    public final native boolean isRequired() /*-{
      return this.required;
    }-*/;

    // "disabled" false
    public final native boolean isDisabled() /*-{
      return this.disabled;
    }-*/;

    // "inputType": "radio"
    public final native String getInputType() /*-{
      return this.inputType;
    }-*/;

    // "yesLabel": "Yes".
    public final native String getYesLabel() /*-{
      return this.yesLabel;
    }-*/;

    // "noLabel": "No".
    public final native String getNoLabel() /*-{
      return this.noLabel;
    }-*/;
  }
}
