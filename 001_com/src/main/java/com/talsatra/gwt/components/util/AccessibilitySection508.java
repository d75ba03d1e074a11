package com.talsatra.gwt.components.util;

import com.google.gwt.dom.client.TableCellElement;

/**
 * Accessibility markup (Section 508).
 */
public final class AccessibilitySection508 {
  private AccessibilitySection508() {
  }

  /** Marks a header cell as the header of its column. */
  public static void make(TableCellElement headerCell) {
    // scope="col" ties the header to its column's cells for assistive technology.
    headerCell.setAttribute("scope", "col");
  }
}
