package com.talsatra.uri;

import java.util.Map;

/**
 * A URI template (RFC 6570 expressions such as {var}, {+var}, {/var} and {?a,b}).
 */
public interface UriTemplate {

  /**
   * The template text as given, with its expressions not expanded.
   */
  String getTemplate();

  /** Expands the template with the given values; a variable without a value is left out. */
  String expand(Map<String, ?> values);

  /** Expands the template with values given as name, value, name, value, ... */
  String expand(Object... keyValuePairs);

  /**
   * Reads the variables' values from a URI this template expands to; the map is empty when the
   * URI does not match the template.
   */
  Map<String, Object> match(String uri);
}
