package com.torneno.core.expr.portable.cdt;

/**
 * HTTP methods a link can use.
 */
public enum HttpMethod {
  GET, POST, PUT, DELETE;

  /** The method name as sent in a request. */
  public String value() {
    // The sent method is the constant's name, so renaming a constant changes the request.
    return name();
  }
}
