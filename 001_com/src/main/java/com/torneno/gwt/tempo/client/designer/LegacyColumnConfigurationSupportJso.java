/*
 * Overlay type that reads the type and label properties of a JavaScript column configuration; GWT
 * requires the protected empty constructor.
 */
package com.torneno.gwt.tempo.client.designer;

import com.google.gwt.core.client.JavaScriptObject;

public abstract class LegacyColumnConfigurationSupportJso extends JavaScriptObject {

  protected LegacyColumnConfigurationSupportJso() { }

  public final native String getType() /*-{
    return this["type"];
  }-*/;

  public final native String getLabel() /*-{
    return this["label"];
  }-*/;

}
