package com.talsatra.gwt.components.util;

/**
 * Makes identifiers unique within the page.
 */
public final class UniqueIdentifierGenerator {
  private static int counter;

  private UniqueIdentifierGenerator() {
  }

  /** @return the prefix followed by a number not given out before */
  public static String createUniqueIdentifier(String prefix) {
    // Numbers start at 1 and rise for the page's life. For example, "row" gives "row_1" and then
    // "row_2".
    return prefix + "_" + (++counter);
  }
}
