package com.torneno.gwt.tempo.client.designer;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * JSO structure exposing a column layout's type and label
 */
public abstract class ColumnLayoutSupportJso extends JavaScriptObject {
  /**
   * JavaScriptObject subclasses need a protected no-arg constructor and are never created with
   * new.
   */
  protected ColumnLayoutSupportJso() {}
  /**
   * Reads the raw type and label properties of the underlying JS object.
   */
  public final native String getType()  /*-{ return this.type; }-*/;
  public final native String getLabel() /*-{ return this.label; }-*/;
}
