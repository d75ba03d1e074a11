package com.torneno.type.json.net;

/**
 * Media type matching.
 */
public final class MimeType {
  private MimeType() {
  }

  /**
   * Whether one of the comma-separated media types of a header such as Accept is exactly the given
   * type, ignoring parameters and case.
   */
  public static boolean anyExactMatch(String header, String mimeType) {
    if (header == null) {
      return false;
    }
    // Parameters and surrounding spaces are dropped, so "text/html; q=0.9" matches "text/html".
    // Wildcards match only themselves.
    for (String item : header.split(",")) {
      int semicolon = item.indexOf(';');
      String type = (semicolon < 0 ? item : item.substring(0, semicolon)).trim();
      if (type.equalsIgnoreCase(mimeType)) {
        return true;
      }
    }
    return false;
  }
}
