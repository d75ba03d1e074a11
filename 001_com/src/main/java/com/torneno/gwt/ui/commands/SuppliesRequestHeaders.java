package com.torneno.gwt.ui.commands;

import java.util.Map;

/**
 * A command that adds its own HTTP headers to its request.
 */
public interface SuppliesRequestHeaders {
  /** One header: its name and value. */
  final class ImmutableEntry implements Map.Entry<String, String> {
    private final String key;
    private final String value;

    public ImmutableEntry(String key, String value) {
      this.key = key;
      this.value = value;
    }

    @Override
    public String getKey() {
      return key;
    }

    @Override
    public String getValue() {
      return value;
    }

    /** Headers are fixed once made. */
    @Override
    public String setValue(String newValue) {
      throw new UnsupportedOperationException();
    }
  }

  /**
   * The headers to add to this command's request, each a name and value; setValue on an
   * ImmutableEntry throws.
   */
  Iterable<Map.Entry<String, String>> getHeaders();
}
