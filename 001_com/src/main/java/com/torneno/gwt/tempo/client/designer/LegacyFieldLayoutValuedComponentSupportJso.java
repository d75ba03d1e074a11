/*
 * Overlay that exposes the label, instructions and labelPosition properties of a legacy valued
 * configuration object by their full names, through package-private accessors.
 */
package com.torneno.gwt.tempo.client.designer;

public class LegacyFieldLayoutValuedComponentSupportJso extends LegacyValuedComponentConfigurationSupportJso {
    
    protected LegacyFieldLayoutValuedComponentSupportJso() { }
    
    final native String label() /*-{
      return this.label
    }-*/;

    final native String instructions() /*-{
      return this.instructions
    }-*/;

    final native String labelPosition() /*-{
      return this.labelPosition;
    }-*/;
}
