package com.torneno.common.webapi;

/**
 * The properties of the JSON error object a web API answers with.
 */
public enum WebApiErrorProperties {
  ERROR("error"),
  MESSAGE("message"),
  TITLE("title");

  private final String property;

  WebApiErrorProperties(String property) {
    this.property = property;
  }

  /**
   * The property name as written in the JSON error object.
   */
  public String getProperty() {
    return property;
  }
}
