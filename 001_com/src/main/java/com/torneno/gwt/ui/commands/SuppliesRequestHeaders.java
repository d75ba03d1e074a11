package com.torneno.gwt.ui.commands;

import java.util.Map;

/**
 * A command that adds its own HTTP headers to its request.
 */
public interface SuppliesRequestHeaders {
  Iterable<Map.Entry<String, String>> getHeaders();
}
