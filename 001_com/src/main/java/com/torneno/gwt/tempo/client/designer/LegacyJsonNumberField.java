/*
 * Base for number-style fields built from a JSON config. It casts the config's JavaScript object
 * to an overlay and exposes the type, label, instructions and the required, read-only and disabled
 * flags by reading those properties at call time. Subclasses such as the integer field add the
 * value and cast the same object to their own overlay.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.type.cdt.NumberFieldLike;
import com.torneno.uidesigner.conf.HasType;
import com.google.gwt.json.client.JSONObject;

/**
 * Representation of a number field.
 */
public abstract class LegacyJsonNumberField extends AbstractLegacyComponentConfiguration
    implements NumberFieldLike, HasType {

  /**
   * Private to this class, so subclasses keep their own overlay of the same object rather than
   * reaching this one.
   */
  private NumberFieldJso numberFieldJso;

  public LegacyJsonNumberField(JSONObject config) {
    numberFieldJso = config.getJavaScriptObject().cast();
  }

  public String getType() {
    return numberFieldJso.getType();
  }

  @Override
  public String getInstructions() {
    return numberFieldJso.getInstructions();
  }

  @Override
  public String getLabel() {
    return numberFieldJso.getLabel();
  }

  @Override
  public boolean isRequired() {
    return numberFieldJso.isRequired();
  }

  @Override
  public boolean isReadOnly() {
    return numberFieldJso.isReadOnly();
  }

  @Override
  public boolean isDisabled() {
    return numberFieldJso.isDisabled();
  }

  /**
   * Each read returns the JSON property directly, with no defaults applied.
   */
  private static class NumberFieldJso extends ComponentConfigurationSupportJso {

    protected NumberFieldJso() {}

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

    public final native String getType() /*-{
      return this.type;
    }-*/;
  }

}
