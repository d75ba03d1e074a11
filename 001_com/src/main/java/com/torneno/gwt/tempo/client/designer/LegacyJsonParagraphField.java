/*
 * Adapts a paragraph field's JSON config to the value, label, instructions, flag and height
 * interfaces by reading properties from a JavaScript overlay at call time. The value comes from
 * the config's defaultValue property. Refresh mode and height are not read from the config but
 * fixed to UNFOCUS and MEDIUM.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.core.expr.portable.cdt.HasDisabled;
import com.torneno.core.expr.portable.cdt.HasInstructions;
import com.torneno.core.expr.portable.cdt.HasLabel;
import com.torneno.core.expr.portable.cdt.HasLabelPosition;
import com.torneno.core.expr.portable.cdt.HasReadOnly;
import com.torneno.core.expr.portable.cdt.HasRequired;
import com.torneno.core.expr.portable.cdt.ParagraphFieldHeight;
import com.torneno.core.expr.portable.cdt.ProducesValue;
import com.torneno.core.expr.portable.cdt.RefreshAfterMode;
import com.torneno.type.cdt.HasParagraphFieldHeight;
import com.torneno.type.cdt.HasRefreshAfterMode;
import com.torneno.uidesigner.conf.HasType;
import com.google.gwt.json.client.JSONObject;

import java.util.List;

/**
 * Representation of a paragraph field.
 */
public class LegacyJsonParagraphField extends AbstractLegacyComponentConfiguration implements HasType,
  ProducesValue<String>, HasLabel, HasInstructions, HasReadOnly, HasDisabled, HasLabelPosition, HasRefreshAfterMode,
  HasRequired, HasParagraphFieldHeight {

  /**
   * Overlay view of the constructor's config; its type and save targets come from the parent
   * overlay class.
   */
  private ParagraphFieldJso textAreaFieldJso;

  public LegacyJsonParagraphField(JSONObject config) {
    textAreaFieldJso = config.getJavaScriptObject().cast();
  }

  public String getType() {
    return textAreaFieldJso.getType();
  }

  @Override
  public String getValue() {
    // The produced value is the configured defaultValue text, or null when that property is
    // absent.
    return textAreaFieldJso.getDefaultValue() == null ? null : textAreaFieldJso.getDefaultValue();
  }

  @Override
  public List<String> getSaveInto() {
    // Save targets are passed through from the overlay as given.
    return textAreaFieldJso.getSaveInto();
  }

  @Override
  public String getInstructions() {
    return textAreaFieldJso.getInstructions();
  }

  @Override
  public String getLabel() {
    return textAreaFieldJso.getLabel();
  }

  @Override
  public boolean isRequired() {
    return textAreaFieldJso.isRequired();
  }

  @Override
  public boolean isReadOnly() {
    return textAreaFieldJso.isReadOnly();
  }

  @Override
  public boolean isDisabled() {
    return textAreaFieldJso.isDisabled();
  }

  @Override
  public RefreshAfterMode getRefreshAfterMode() {
    // Always UNFOCUS, whatever the config holds.
    return RefreshAfterMode.UNFOCUS;
  }

  /**
   * Reads the paragraph properties straight from the JSON object, and missing properties are not
   * defaulted here.
   */
  static class ParagraphFieldJso extends LegacyValuedComponentConfigurationSupportJso {

    protected ParagraphFieldJso() {}

    public final native String getDefaultValue() /*-{
      return this.defaultValue;
    }-*/;

    public final native String getInstructions() /*-{
      return this.instructions;
    }-*/;

    public final native String getLabel() /*-{
      return this.label;
    }-*/;

    public final native boolean isRequired() /*-{
      return this.required;
    }-*/;

    public final native boolean isReadOnly() /*-{
      return this.readOnly;
    }-*/;

    public final native boolean isDisabled() /*-{
      return this.disabled;
    }-*/;
  }

  @Override
  public ParagraphFieldHeight getHeight() {
    // Always MEDIUM, because no height property is read from the config by this class.
    return ParagraphFieldHeight.MEDIUM;
  }
}
