package com.torneno.type.cdt;

/**
 * Has a placeholder text.
 */
public interface HasPlaceholder {
  /**
   * GeneratedCdt returns an empty string, never null, when unset.
   */
  String getPlaceholder();
}
