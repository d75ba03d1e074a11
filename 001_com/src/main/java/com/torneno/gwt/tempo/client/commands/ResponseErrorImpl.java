/*
 * Wraps a JavaScript error object from a server reply as a ResponseError, reading its parameter id
 * directly and turning the first entry of its messages array into the message and validation
 * message.
 */
package com.torneno.gwt.tempo.client.commands;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONParser;

public class ResponseErrorImpl extends JavaScriptObject implements ResponseError {
  protected ResponseErrorImpl() {}
  
  @Override
  public final native String getParameterId() /*-{
    return this.parameterId;
  }-*/;
  
  @Override
  public final GwtValidationMessage asValidationMessage() {
    return new GwtValidationMessage(getMessage());
  }
  
  @Override
  public final String getMessage() {
    // Serializes the native messages with JSON.stringify and parses it strictly so the array can
    // be read with the GWT JSON API; an empty array yields an empty message.
    JSONArray array = JSONParser.parseStrict(getMessageNative()).isArray();
    return (array.size() > 0) ? array.get(0).isString().stringValue() : "";
  }
  
  private final native String getMessageNative() /*-{
    return JSON.stringify(this.messages);
  }-*/;
}
