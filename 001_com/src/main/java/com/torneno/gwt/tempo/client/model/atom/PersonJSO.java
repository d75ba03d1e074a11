/*
 * Overlay over an Atom person JSON object. It exposes name and email as stored, and the uri
 * wrapped as a SafeUri.
 */
package com.torneno.gwt.tempo.client.model.atom;

import com.torneno.gwt.tempo.client.model.Person;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;

public final class PersonJSO extends JavaScriptObject implements Person {

  protected PersonJSO() { }

  @Override
  public native String getName() /*-{
    return this.name;
  }-*/;

  @Override
  public native String getEmail() /*-{
      return this.email;
  }-*/;
  
  private native String getRawUri() /*-{
      return this.uri;
  }-*/;

  @Override
  public SafeUri getUri() {
    String rawUri = getRawUri();
    return null == rawUri ? null : UriUtils.fromString(rawUri);
  }
}
