/*
 * Read-only overlay over a JSON Atom category, exposing its term, scheme and label properties as
 * stored.
 */
package com.torneno.gwt.tempo.client.model.atom;

import com.google.gwt.core.client.JavaScriptObject;

public final class AtomCategoryJSO extends JavaScriptObject {

  protected AtomCategoryJSO() { }

  public native String getTerm() /*-{
    return this.term;
  }-*/;

  public native String getScheme() /*-{
    return this.scheme;
  }-*/;

  public native String getLabel() /*-{
    return this.label;
  }-*/;
}
