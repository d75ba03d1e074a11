/*
 * Builds a URL by appending encoded key=value query parameters to a starting path, which is kept
 * as mutable state and read back through toString.
 */
package com.torneno.gwt.global.client.util;

import com.google.gwt.http.client.URL;

public class URLUtils {

  private String path;

  public URLUtils(String path) {
    this.path = path;
  }

  public void addParameter(String key, String value) {
    // Adds ? for the first parameter and & once the path already holds a ?.
    path += path.indexOf("?") == -1 ? "?" : "&";
    path += URL.encodeQueryString(key);
    path += "=";
    path += URL.encodeQueryString(value);
  }

  @Override
  public String toString() {
    return path;
  }
}
