package com.torneno.gwt.tempo.client.model;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;

/**
 * Overlay on parsed JSON. Name and iri are read straight from the object's fields.
 */
public final class BroadcastTargetJSO extends JavaScriptObject implements BroadcastTarget {

  protected BroadcastTargetJSO() { /* JSO constructor is protected */ }

  // Parses a JSON array string into a JsArray of BroadcastTargets
  public static native JsArray<BroadcastTargetJSO> createTargets(String jsonStr) /*-{
    var result = JSON.parse(jsonStr);
    return result;
  }-*/;

  // Getter methods to access data on JavaScript object

  @Override
  public final native String getName() /*-{return this.name;}-*/;

  @Override
  public final native String getIri() /*-{return this.iri;}-*/;

}
