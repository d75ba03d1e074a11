package com.torneno.type.cdt;

/**
 * Has alternative text.
 */
public interface HasAltText {
  /**
   * The alternative text; ImageField reads it from its altText field.
   */
  String getAltText();
}
