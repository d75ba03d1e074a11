package com.torneno.gwt.ui.commands;

import com.torneno.type.json.net.HttpHeadersWrapper;
import com.google.gwt.http.client.Header;
import com.google.gwt.http.client.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wraps GWT Response to be compatible with our HttpHeadersWrapper interface
 * Although addHeader and setHeader is legal with the interface, they are unsupported since you
 * cannot set headers on a GWT Response.
 */
public class ResponseHttpHeaders implements HttpHeadersWrapper {

  private Response response;
  private static final String SEPARATOR_SEQUENCE = ", ";

  public ResponseHttpHeaders(Response response) {
    this.response = response;
  }

  public boolean containsHeader(String headerName) {
    return response.getHeader(headerName) != null;
  }

  public String getHeaderValue(String headerName) {
    return response.getHeader(headerName);
  }

  /**
   * Collects the values of all headers with the given name (case-insensitive), splitting each
   * header value on the separator sequence, in the order they are retrieved.
   */
  @Override
  public List<String> getHeaderValues(String headerName) {
    // An absent header yields an empty immutable list rather than null, so callers must not add to
    // the result.
    List<String> headerValues = Collections.emptyList();
    if (containsHeader(headerName)) {
      headerValues = new ArrayList<>();
      for (Header header : response.getHeaders()) {
        // The name match ignores case, since HTTP header names are case-insensitive; null entries
        // in the header array are skipped.
        if (header != null && header.getName().equalsIgnoreCase(headerName)) {
          // Splits on ", " exactly, so "a,b" stays one item while "a, b" becomes "a" and "b".
          for (String item : header.getValue().split(SEPARATOR_SEQUENCE)) {
            headerValues.add(item);
          }
        }
      }
    }
    return headerValues;
  }

  /**
   * This wrapper only works on responses which are already set, so setHeader and addHeader are
   * "illegal operations".
   */
  @Override
  public void setHeader(String headerName, String headerValue) {
    // Response headers are read-only in GWT, so both mutators always throw.
    throw new UnsupportedOperationException("Cannot set a header on a GWT Response");
  }

  @Override
  public void addHeader(String headerName, String headerValue) {
    throw new UnsupportedOperationException("Cannot set a header on a GWT Response");
  }
}
