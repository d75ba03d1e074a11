/*
 * JavaScript overlay whose methods read label, instructions and labelPosition directly from the
 * wrapped object; overlay types need the empty protected constructor.
 */
package com.torneno.gwt.tempo.client.designer;

public class FieldLayoutValuedComponentConfigurationSupportJso
    extends ValuedComponentConfigurationSupportJso {

  protected FieldLayoutValuedComponentConfigurationSupportJso() {
  }

  public final native String label() /*-{
    return this.label;
  }-*/;

  public final native String instructions() /*-{
    return this.instructions;
  }-*/;

  public final native String labelPosition() /*-{
    return this.labelPosition;
  }-*/;
}
