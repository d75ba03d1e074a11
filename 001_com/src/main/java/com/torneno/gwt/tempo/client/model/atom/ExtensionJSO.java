package com.torneno.gwt.tempo.client.model.atom;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;

public abstract class ExtensionJSO extends JavaScriptObject {

  protected ExtensionJSO() { }
  
  public final native String getName() /*-{
      return this['@name'];
  }-*/;

  public final native String getValueAsString() /*-{
    return this['value'];
  }-*/;

  /**
   * Always returns an array: null gives [], a single object gives [value], and anything with a
   * length is returned as is.
   */
  public final native JsArray<JavaScriptObject> getValueAsArray() /*-{
      var extension = this['value'];
      return extension == null ? [] : (extension.length ? extension : [extension]);
  }-*/;
}
