/*
 * Package-private overlay that adds instructions, label and label position to legacy valued
 * configuration objects, reading the short JavaScript keys named in each method.
 */
package com.torneno.gwt.tempo.client.designer;

abstract class LegacyFieldLayoutValuedComponentConfigurationSupportJso extends
    LegacyValuedComponentConfigurationSupportJso {

  protected LegacyFieldLayoutValuedComponentConfigurationSupportJso() { }

  public final native String getInstructions() /*-{
    return this["ia"];
  }-*/;

  public final native String getLabel() /*-{
    return this["fl"];
  }-*/;

  public final native String getLabelPosition() /*-{
    return this["lp"];
  }-*/;
}
