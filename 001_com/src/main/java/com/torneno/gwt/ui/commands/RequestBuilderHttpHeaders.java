/*
 * Adapts a GWT RequestBuilder's single-valued headers to a multi-value header interface by keeping
 * several values for one name as a single comma-joined string.
 */
package com.torneno.gwt.ui.commands;

import com.torneno.type.json.net.HttpHeadersWrapper;
import com.google.common.base.Joiner;
import com.google.gwt.http.client.RequestBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Wraps RequestBuilder to be compatible with the HttpHeadersWrapper interface
 */
class RequestBuilderHttpHeaders implements HttpHeadersWrapper {

  private RequestBuilder builder;

  public RequestBuilderHttpHeaders(RequestBuilder builder) {
    this.builder = builder;
  }

  public String getHeaderValue(String headerName) {
    return builder.getHeader(headerName);
  }

  public void setHeader(String headerName, String headerValue) {
    builder.setHeader(headerName, headerValue);
  }

  @Override
  public boolean containsHeader(String headerName) {
    return builder.getHeader(headerName) != null;
  }

  @Override
  public List<String> getHeaderValues(String headerName) {
    // Splits on bare commas without trimming. If getHeader returns null for an absent header, this
    // throws NullPointerException, so check containsHeader first.
    return Arrays.asList(builder.getHeader(headerName).split(","));
  }

  @Override
  public void addHeader(String headerName, String headerValue) {
    // The first value for a name is set directly. Later values are appended, so an existing "a,b"
    // plus "c" becomes "a,b,c".
    if (!containsHeader(headerName)) {
      setHeader(headerName, headerValue);
      return;
    }
    // copy into a growable list; the list from getHeaderValues has a fixed size
    List<String> headerValues = new ArrayList<>(getHeaderValues(headerName));
    headerValues.add(headerValue);
    setHeader(headerName, Joiner.on(",").join(headerValues));
  }
}
