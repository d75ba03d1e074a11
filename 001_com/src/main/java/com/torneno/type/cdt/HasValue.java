package com.torneno.type.cdt;

/**
 * Has a value.
 */
public interface HasValue {
  /**
   * The current value, typed as Object because components differ.
   */
  Object getValue();
}
