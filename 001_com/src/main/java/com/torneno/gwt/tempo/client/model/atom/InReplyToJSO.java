/*
 * Overlay over an in-reply-to JSON object. getEntryId reads its '@ref' property.
 */
package com.torneno.gwt.tempo.client.model.atom;

import com.google.gwt.core.client.JavaScriptObject;

public final class InReplyToJSO extends JavaScriptObject {

  protected InReplyToJSO() { }

  public native String getEntryId() /*-{
    return this['@ref'];
  }-*/;
}
