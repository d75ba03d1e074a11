package com.torneno.type.json.net;

import java.util.List;

/**
 * The headers of an HTTP request or response.
 */
public interface HttpHeadersWrapper {
  boolean containsHeader(String headerName);

  String getHeaderValue(String headerName);

  /**
   * This returns every value of a header that can repeat; Link is read this way.
   */
  List<String> getHeaderValues(String headerName);

  void setHeader(String headerName, String headerValue);

  void addHeader(String headerName, String headerValue);
}
