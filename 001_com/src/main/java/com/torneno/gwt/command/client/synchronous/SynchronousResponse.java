/*
 * Adapts a finished XMLHttpRequest to GWT's Response by reading the status, text and headers from
 * the request object on every call, so nothing is copied at construction. getHeaders parses the
 * raw header block into Header objects, while getHeadersAsString returns that block unparsed.
 */
package com.torneno.gwt.command.client.synchronous;

import com.google.gwt.http.client.Header;
import com.google.gwt.http.client.Response;
import com.google.gwt.xhr.client.XMLHttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * The {@link Response} of a finished synchronous XMLHttpRequest.
 */
final class SynchronousResponse extends Response {

  private final XMLHttpRequest xhr;

  SynchronousResponse(XMLHttpRequest xhr) {
    this.xhr = xhr;
  }

  @Override
  public String getHeader(String header) {
    return xhr.getResponseHeader(header);
  }

  @Override
  public Header[] getHeaders() {
    String all = xhr.getAllResponseHeaders();
    List<Header> headers = new ArrayList<>();
    if (all != null) {
      // The raw block is CRLF-separated "Name: value" lines; only the first colon splits, so
      // "X-Ratio: 1:2" gives name "X-Ratio" and value "1:2".
      for (String line : all.split("\r\n")) {
        int colon = line.indexOf(':');
        // A line with no colon, or one that starts with a colon, has no name and is skipped; this
        // covers the empty line after the final CRLF.
        if (colon <= 0) {
          continue;
        }
        final String name = line.substring(0, colon).trim();
        final String value = line.substring(colon + 1).trim();
        headers.add(new Header() {
          @Override
          public String getName() {
            return name;
          }

          @Override
          public String getValue() {
            return value;
          }
        });
      }
    }
    // A null or empty header block gives an empty array, not null.
    return headers.toArray(new Header[0]);
  }

  @Override
  public String getHeadersAsString() {
    return xhr.getAllResponseHeaders();
  }

  @Override
  public int getStatusCode() {
    return xhr.getStatus();
  }

  @Override
  public String getStatusText() {
    return xhr.getStatusText();
  }

  @Override
  public String getText() {
    return xhr.getResponseText();
  }
}
