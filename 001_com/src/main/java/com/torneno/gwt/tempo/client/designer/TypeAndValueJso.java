package com.torneno.gwt.tempo.client.designer;

import com.google.gwt.core.client.JavaScriptObject;

/** Reads the type and value properties of a {@link JavaScriptObject}. */
public final class TypeAndValueJso extends JavaScriptObject {
 
  protected TypeAndValueJso() {
  }
 
  public final native String type() /*-{
      return this.type;
  }-*/;
 
  public final native Object value() /*-{
  return this.value;
  }-*/;
  
}
