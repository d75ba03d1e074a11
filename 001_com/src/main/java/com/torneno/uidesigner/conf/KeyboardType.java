package com.torneno.uidesigner.conf;

/**
 * Keyboards a text field asks mobile devices for.
 */
public enum KeyboardType {
  /**
   * Reordering these constants changes their ordinals and compareTo results.
   */
  STANDARD,
  EMAIL,
  NUMBER,
  PHONE,
  URL;
}
